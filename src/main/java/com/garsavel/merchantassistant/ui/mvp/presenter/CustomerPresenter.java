/*
 * Loads customer records through CustomerModel into an in-memory list and publishes either the
 * full list or a filtered subset through data. getClient fetches and replaces the cache.
 * searchClientByKeyword filters that cache without a network call, and getAllClients hands out a
 * copy. A search before any load matches against an empty list.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.model.CustomerModel;
import com.garsavel.merchantassistant.util.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerPresenter extends BaseViewModel {
    /**
     * Only replaceClients writes this cache; searches and getAllClients read it.
     */
    private final List<ClientInfo> remoteData = new ArrayList<>();
    public final MutableLiveData<List<ClientInfo>> data = new MutableLiveData<>();
    private final CustomerModel model;

    public CustomerPresenter( CustomerModel model) {
        this.model = model;
    }


    /**
     * The cache keeps its own copy, while LiveData receives the incoming list itself.
     */
    private void replaceClients(List<ClientInfo> clients) {
        remoteData.clear();
        remoteData.addAll(clients);
        data.postValue(clients);
    }
    /**
     * Callers get a copy, so changing it leaves the cache untouched.
     */
    public List<ClientInfo> getAllClients() {
        return new ArrayList<>(remoteData);
    }
    public void getClient(String key){
        // The argument becomes custGuid of the two-argument overload, and key is null.
        getClient(key,null);
    }
    /**
     * 远端数据已缓存在内存中，仅在内存中按名称、手机号、联系人、拼音码模糊匹配，
     * 手机号和联系人仅在关键字为数字时匹配。
     * 匹配结果写入 LiveData，传入空白关键字时恢复全量展示。
     */
    public void searchClientByKeyword(String keyword) {
        if (CommonUtils.isNullOrBlank(keyword)) {
            // Posts the cache list itself, not a copy.
            data.postValue(remoteData);
            return;
        }
        String kw = keyword.trim();
        List<ClientInfo> filtered = new ArrayList<>();
        // Pinyin codes are matched in both case forms: "zs" hits a pyStr containing "ZS" or "zs",
        // but not "Zs".
        String upperKw = kw.toUpperCase();
        String lowerKw = kw.toLowerCase();
        for (ClientInfo item : remoteData) {
            boolean hit = false;
            // Name, phone and contact use case-sensitive contains; the first matching branch wins,
            // so each customer is added at most once.
            if (CommonUtils.isNotBlank(item.getCustName()) && item.getCustName().contains(kw)) {
                hit = true;
            } else if (FilterBean.isNumeric(kw) && CommonUtils.isNotBlank(item.getTelephone()) && item.getTelephone().contains(kw)) {
                hit = true;
            } else if (FilterBean.isNumeric(kw) && CommonUtils.isNotBlank(item.getLinkMan()) && item.getLinkMan().contains(kw)) {
                hit = true;
            } else if (CommonUtils.isNotBlank(item.getPyStr()) && (item.getPyStr().contains(upperKw) || item.getPyStr().contains(lowerKw))) {
                hit = true;
            }
            if (hit) {
                filtered.add(item);
            }
        }
        data.postValue(filtered);
    }
    public void getClient(String custGuid,String key) {
        // Each result replaces the whole cache and the shown list, which drops any active search
        // filter.
        model.getClientInfo(custGuid,key).subscribe(new ProgressSubscriber<>(this::replaceClients));
    }

}
