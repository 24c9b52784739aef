/*
 * Four creation origins as plain constants, with no fields or behaviour.
 */
package com.garsavel.merchantassistant.base.create;

import java.io.Serializable;

public enum CreateFrom implements Serializable {
     ManualNew, //手工单
     NoAuditNew, //未审核单新建
     OriginalNew, //原创单
     SmartNew   //智能单
}
