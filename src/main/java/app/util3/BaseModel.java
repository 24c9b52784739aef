package app.util3;

import com.library.base.base.IModel;

/**
 * MVP Model 的基类
 */
public class BaseModel implements IModel {
}
