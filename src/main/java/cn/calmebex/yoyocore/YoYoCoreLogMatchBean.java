/*
 * A flat Parcelable record of one match log entry: image identifiers, prediction strings and
 * scores, weight and price figures, status flags, timestamps kept as strings, and shop, device and
 * operator identifiers. The Parcel constructor and writeToParcel walk every field in one shared
 * order. The two nullable Double scores are each preceded by a presence byte, and the trailing
 * boolean is stored as a byte.
 */
package cn.calmebex.yoyocore;

import android.os.Parcel;
import android.os.Parcelable;

public class YoYoCoreLogMatchBean implements Parcelable {
    public int id ;
    public String image_md5 ;
    public String filename ;
    public String yoyo_code ;
    public String sku_code ;
    public String ai_version ;
    /**
     * md5s, output, predict and predict_all each hold a whole series packed into one string, per
     * their notes; this class does not parse or split them.
     */
    public String md5s          ; //图像md5串
    public String output        ; //类别索引串
    public String predict       ; //预测分数串
    public String predict_all   ; //候选分数串
    public int is_auto_print    ; //是否可以自动打印
    public int weight           ; //重量
    public int is_upload        ; //上传状态
    public int is_sync          ; //同步状态
    public int choose_result_type      ; //人工选择结果类型
    public String selected_at        ; //打印时间
    public String matched_at         ; //匹配时间
    public String created_at         ; //创建时间
    public String updated_at         ; //更新时间
    public String shop_code              ; //门店ID
    public String device_id              ; //设备ID
    public String operator               ; //操作者名字
    public String predict_index          ; //预测索引
    public String operator_id            ; //操作者id
    public String his_operations         ; //操作历史
    /**
     * Boxed Double rather than double so that "no score" can be kept as null; see the
     * presence-byte handling in the Parcel methods.
     */
    public Double a_top1_score            ; //分数            [指导进行自动打印]
    public Double auto_print_score        ; //自动打印阈值
    public int is_lock ;
    public int model;
    public String sku_name              ;   //品类名字
    public int price                    ;   //单价
    public int price_unit               ;   //单价类型
    public int sale_price               ;   //总价
    public int amount                   ;   //数量
    public int sale_weight              ;   //售卖重量
    public String bar_code              ;   //扫码枪条码
    public String scale_no              ;   //磅秤序列号
    public String edge_version          ;   //边缘端版本
    public String duration              ;   //推理总时长
    public String company_id            ;   //公司ID
    public String mapValue              ;
    /**
     * The only field with an explicit initial value; the no-argument constructor leaves all other
     * numbers at 0 and strings and Doubles at null.
     */
    public boolean isRealUpload = false;
    /**
     * Each read must line up with the matching write in writeToParcel. Adding a field means
     * inserting it at the same position in both methods, or every later field is read from the
     * wrong bytes.
     */
    public YoYoCoreLogMatchBean(Parcel in) {
        this.id = in.readInt();
        this.image_md5 = in.readString();
        this.filename = in.readString();
        this.yoyo_code = in.readString();
        this.sku_code = in.readString();
        this.ai_version = in.readString();
        this.md5s = in.readString();
        this.output = in.readString();
        this.predict = in.readString();
        this.predict_all = in.readString();
        this.is_auto_print = in.readInt();
        this.weight = in.readInt();
        this.is_upload = in.readInt();
        this.is_sync = in.readInt();
        this.choose_result_type = in.readInt();
        this.selected_at = in.readString();
        this.matched_at = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.shop_code = in.readString();
        this.device_id = in.readString();
        this.operator = in.readString();
        this.predict_index = in.readString();
        this.operator_id = in.readString();
        this.his_operations = in.readString();
        // A 0 byte means the score was null and no double follows. Any other value means a double
        // follows. This must mirror the flag written in writeToParcel.
        if (in.readByte() == 0) {
            a_top1_score = null;
        } else {
            a_top1_score = in.readDouble();
        }
        if (in.readByte() == 0) {
            auto_print_score = null;
        } else {
            auto_print_score = in.readDouble();
        }
        this.is_lock = in.readInt();
        this.model = in.readInt();
        this.sku_name = in.readString();
        this.price = in.readInt();
        this.price_unit = in.readInt();
        this.sale_price = in.readInt();
        this.amount = in.readInt();
        this.sale_weight = in.readInt();
        this.bar_code = in.readString();
        this.scale_no = in.readString();
        this.edge_version = in.readString();
        this.duration = in.readString();
        this.company_id = in.readString();
        this.mapValue = in.readString();
        // The boolean is read back as true for any non-zero byte, matching the 1 or 0 written at
        // the end of writeToParcel.
        this.isRealUpload = in.readByte() != 0;
    }

    public YoYoCoreLogMatchBean() {
    }

    /**
     * Android finds this field by name to rebuild instances and arrays, so it must stay public,
     * static and final.
     */
    public static final Creator<YoYoCoreLogMatchBean> CREATOR = new Creator<YoYoCoreLogMatchBean>() {
        @Override
        public YoYoCoreLogMatchBean createFromParcel(Parcel in) {
            return new YoYoCoreLogMatchBean(in);
        }

        @Override
        public YoYoCoreLogMatchBean[] newArray(int size) {
            return new YoYoCoreLogMatchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor. Primitive ints are always written, so an unset int
     * field arrives as 0, not as absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image_md5);
        dest.writeString(filename);
        dest.writeString(yoyo_code);
        dest.writeString(sku_code);
        dest.writeString(ai_version);
        dest.writeString(md5s);
        dest.writeString(output);
        dest.writeString(predict);
        dest.writeString(predict_all);
        dest.writeInt(is_auto_print);
        dest.writeInt(weight);
        dest.writeInt(is_upload);
        dest.writeInt(is_sync);
        dest.writeInt(choose_result_type);
        dest.writeString(selected_at);
        dest.writeString(matched_at);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(shop_code);
        dest.writeString(device_id);
        dest.writeString(operator);
        dest.writeString(predict_index);
        dest.writeString(operator_id);
        dest.writeString(his_operations);
        // A Parcel cannot take a null double, so a flag byte is written first: 0 for null alone, 1
        // followed by the value. For example, a_top1_score 0.92 writes 1 and then 0.92.
        if (a_top1_score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(a_top1_score);
        }
        if (auto_print_score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(auto_print_score);
        }
        dest.writeInt(is_lock);
        dest.writeInt(model);
        dest.writeString(sku_name);
        dest.writeInt(price);
        dest.writeInt(price_unit);
        dest.writeInt(sale_price);
        dest.writeInt(amount);
        dest.writeInt(sale_weight);
        dest.writeString(bar_code);
        dest.writeString(scale_no);
        dest.writeString(edge_version);
        dest.writeString(duration);
        dest.writeString(company_id);
        dest.writeString(mapValue);
        // Written last. The boolean becomes a single byte, 1 or 0, which the constructor reads
        // back as non-zero.
        dest.writeByte((byte) (isRealUpload ? 1 : 0));
    }
}
