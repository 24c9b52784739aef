/*
 * Compares a current item list with a baseline list captured at construction and marks each
 * current item with a difference code. Both lists are first merged into one MathBean per
 * sub-number and id pair, with quantities summed. Keys present in both get the more, partial-less
 * or none-left code by quantity, and keys found only in the current list get the add code. Codes
 * are copied onto every current item with that key, and the Difference callback receives counts of
 * changed, added and baseline-only keys. Baseline items are never marked.
 */
package com.garsavel.merchantassistant.ui.helper;

import android.text.TextUtils;

import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.convert.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MathDifferenceHelper2<T extends MathDifferenceHelper2.IMath> {
    private List<T> originalList;
    /**
     * Joins sub-number and id with an underscore; a null part becomes the text "null".
     */
    private String getCompositeKey(String itemSubno, String itemId) {
        return itemSubno + "_" + itemId;
    }
    public static final String DIFF_ADD = "1"; // 新增
    public static final String DIFF_MORE = "2"; // 数量增多
    public static final String DIFF_LESS_NONE = "3"; // 漏货
    public static final String DIFF_LESS_PARTIAL = "4"; // 数量减少

    /**
     * Copies the list so later changes to the caller's list do not change the baseline, though the
     * items themselves are shared. A null list leaves the baseline null and makes math do nothing.
     */
    public MathDifferenceHelper2(List<T> originalList) {
        if (originalList != null) this.originalList = new ArrayList<>(originalList);
    }

    /**
     * Returns the internal copy itself, not another copy.
     */
    public List<T> getOriginalList() {
        return originalList;
    }

    public void math(List<T> list, Convert<T, String> qtyStringConvert, Difference difference) {
        if (originalList == null || list == null) return;
        // Baseline quantities always come from getMathQty. Current quantities use
        // qtyStringConvert, or getMathQty when it is null.
        List<MathBean> originalMathBean = mergeSameIdList(originalList, item -> item.getMathQty());
        List<MathBean> currentMathBean = mergeSameIdList(list, qtyStringConvert);
        Map<String, MathBean> currentMap = new HashMap<>();
        for (MathBean item : currentMathBean) {
            currentMap.put(getCompositeKey(item.getItemSubNo(), item.getItemId()), item);
        }
        // Despite its name, this map groups items of the current list, so codes are written onto
        // current items only.
        Map<String, List<T>> originalListMap = new HashMap<>();
        for (T item : list) {
            // Clears old markers first, so items whose key ends up unchanged are left null and
            // math can be run again.
            item.setDifference(null);
            String key = getCompositeKey(item.getItemSubno(), item.getItemId());
            if (!originalListMap.containsKey(key)) originalListMap.put(key, new ArrayList<>());
            originalListMap.get(key).add(item);
        }
        for (MathBean orig : originalMathBean) {
            String key = getCompositeKey(orig.getItemSubNo(), orig.getItemId());
            MathBean current = currentMap.get(key);
            if (current != null) {
                double origQty = PriceNumberHelper.getQty2(orig.getQty());
                double currentQty = PriceNumberHelper.getQty2(current.getQty());
                // Example: baseline 5 and current 0 gives none-left; 5 and 3 gives partial-less; 3
                // and 4 gives more; 0 and 2 also gives more; equal quantities give null.
                if (currentQty == 0 && origQty > 0) {
                    current.setDifference(DIFF_LESS_NONE);
                } else if (currentQty > 0 && currentQty < origQty) {
                    current.setDifference(DIFF_LESS_PARTIAL);
                } else if (currentQty > origQty) {
                    current.setDifference(DIFF_MORE);
                } else {
                    current.setDifference(null); // 无差异时明确置空
                }
            }
        }
        // morePositive counts keys that grew or shrank. lessCount counts baseline keys missing
        // from the current list.
        int morePositive = 0, added = 0, lessCount = 0;
        for (MathBean mathBean : currentMathBean) {
            String difference2 = mathBean.getDifference();

            if (DIFF_MORE.equals(difference2) || DIFF_LESS_NONE.equals(difference2) || DIFF_LESS_PARTIAL.equals(difference2)) {
                morePositive++;
            }

            // Copies the merged bean's code onto every current item sharing its key, so duplicate
            // rows of one product all show the same mark.
            List<T> originalItems = originalListMap.get(getCompositeKey(mathBean.getItemSubNo(), mathBean.getItemId()));
            if (originalItems != null) {
                for (T originalItem : originalItems) {
                    originalItem.setDifference(mathBean.getDifference());
                }
            }
        }
        Map<String, MathBean> originalMap = new HashMap<>();
        for (MathBean origBean : originalMathBean) {
            originalMap.put(getCompositeKey(origBean.getItemSubNo(), origBean.getItemId()), origBean);
        }
        // Keys found in both merged lists; any key outside this set is either added or missing.
        Set<String> commonKeys = new HashSet<>();
        for (MathBean currBean : currentMathBean) {
            String key = getCompositeKey(currBean.getItemSubNo(), currBean.getItemId());
            if (originalMap.containsKey(key)) commonKeys.add(key);
        }
        // Current-only keys become added, overriding the null code copied above. Example: baseline
        // A 5, B 3 and current A 0, B 4, C 2 give A none-left, B more, C added, and counts 2, 1,
        // 0.
        for (MathBean currBean : currentMathBean) {
            String key = getCompositeKey(currBean.getItemSubNo(), currBean.getItemId());
            if (!commonKeys.contains(key)) {
                added++;  // 新增的项
                currBean.setDifference(DIFF_ADD); // 标记为新增
                List<T> originalItems = originalListMap.get(key);
                if (originalItems != null) {
                    for (T originalItem : originalItems) {
                        originalItem.setDifference(DIFF_ADD);
                    }
                }
            }
        }
        // A baseline key missing from the current list is only counted; no item carries a mark for
        // it, unlike a key kept at quantity 0.
        for (MathBean origBean : originalMathBean) {
            String key = getCompositeKey(origBean.getItemSubNo(), origBean.getItemId());
            if (!commonKeys.contains(key)) {
                lessCount++;  // 删除的项
            }
        }
        if (difference != null) difference.difference(morePositive, added, lessCount);
    }
    /**
     * Merges by TextUtils.equals on sub-number and id, so null matches null, and keeps first-seen
     * order. Quantities are added with PriceNumberHelper.sumQty2, and a null converter falls back
     * to getMathQty.
     */
    private List<MathBean> mergeSameIdList(List<T> list, Convert<T, String> itemQtyConverter) {
        List<MathBean> mathBeans = new ArrayList<>();
        if (list == null || list.isEmpty()) return mathBeans;
        for (T item : list) {
            boolean found = false;
            for (int i = 0; i < mathBeans.size(); i++) {
                if (TextUtils.equals(item.getItemSubno(), mathBeans.get(i).getItemSubNo())
                        && TextUtils.equals(item.getItemId(), mathBeans.get(i).getItemId())) {
                    found = true;
                    String qty = itemQtyConverter != null ? itemQtyConverter.convert(item) : item.getMathQty();
                    mathBeans.get(i).setQty(PriceNumberHelper.getQty(PriceNumberHelper.sumQty2(mathBeans.get(i).getQty(), qty)));
                    mathBeans.get(i).setItemId(item.getItemId());
                }
            }
            if (!found) {
                MathBean mathBean = new MathBean(item.getItemSubno());
                mathBean.setQty(itemQtyConverter != null ? itemQtyConverter.convert(item) : item.getMathQty());
                mathBean.setItemId(item.getItemId());
                mathBeans.add(mathBean);
            }
        }
        return mathBeans;
    }

    public interface IMath extends Cloneable {
        String getItemSubno();

        String getItemId();

        void setDifference(String difference);

        String getMathQty();

        void setMathQty(String qty);
    }

    public interface Difference {
        void difference(int changed, int added, int less);
    }

    public static class MathBean {
        private final String itemSubNo;
        private String qty;
        private String itemId;
        private String difference;

        public MathBean(String itemSubNo) {
            this.itemSubNo = itemSubNo;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setDifference(String difference) {
            this.difference = difference;
        }

        public String getItemSubNo() {
            return itemSubNo;
        }

        public String getQty() {
            return qty;
        }

        public String getItemId() {
            return itemId;
        }

        public String getDifference() {
            return difference;
        }
    }
}
