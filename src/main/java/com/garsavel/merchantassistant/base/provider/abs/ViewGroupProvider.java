/*
 * Container provider whose content must be a ViewGroup. Adding a child provider attaches that
 * child's view to the container and records the provider in an ordered list. The varargs overload
 * skips a null array and null entries.
 */
package com.garsavel.merchantassistant.base.provider.abs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewGroupProvider extends ViewProvider {

    private final List<Provider<View>> children = new ArrayList<>();

    public ViewGroupProvider(Context context) {
        super(context);
    }

    public void addView(Provider<View> provider) {
        if (provider != null) {
            // The view is attached before the provider is recorded, so if ViewGroup.addView
            // throws, the provider does not end up in the children list.
            addView(provider.getProvideContent());// 界面上添加到容器
            children.add(provider);// 添加到集合
        }
    }

    public List<Provider<View>> getChildren() {
        return children;
    }

    public void addView(Provider<View>... providers) {
        if (providers != null) {
            for (Provider<View> provider : providers) {
                if (provider != null) {
                    addView(provider);
                }
            }
        }
    }

    /**
     * Precondition: getProvideContent() must return a ViewGroup, otherwise this cast throws
     * ClassCastException.
     */
    private void addView(View view) {
        ((ViewGroup) getProvideContent()).addView(view);
    }

}
