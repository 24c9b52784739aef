/*
 * Pairs a ClerNo and ClerName with a mutable selected flag that starts false; ClerName has only a
 * getter.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class ShopGuideResp implements Serializable {
    /**
     * Fixed so serialized copies stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 2074269908332258432L;


    private String ClerNo;

    private String ClerName;
    private boolean selected;

    public String getClerName() {
        return ClerName;
    }

    public String getClerNo() {
        return ClerNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClerNo(String clerNo) {
        ClerNo = clerNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
