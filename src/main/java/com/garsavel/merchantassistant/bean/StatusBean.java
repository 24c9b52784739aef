/*
 * Pairs a status code with its display name. The fields are public, so they can be read or changed
 * directly as well as through the getters and setters.
 */
package com.garsavel.merchantassistant.bean;

import java.io.Serializable;

public class StatusBean implements Serializable {
    public String Status;
    public String StatusName;

    /**
     * The code comes first, then the name; both are strings, so swapping them still compiles.
     */
    public StatusBean(String Status, String StatusName) {
        this.Status = Status;
        this.StatusName = StatusName;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

}
