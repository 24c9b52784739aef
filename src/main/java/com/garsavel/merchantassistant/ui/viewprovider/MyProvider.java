/*
 * Builds a five-row block of label and value pairs on a view set from MyViewProviderFactory, and
 * offers that set's root view as this provider's content. Callers gather up to five title and name
 * pairs with the Builder. The private constructor applies them once: it always writes row 1, and
 * it fills or collapses each of rows 2 to 5 depending on whether both strings are present. It
 * changes divider visibility only when CartPrefs.screenOrientation is true. After build, the
 * getters and setters below act on the same child views, so rows 1 and 2 can be changed later
 * without rebuilding.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.CartPrefs;
import com.garsavel.merchantassistant.base.provider.MyViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.ViewProvider;
import com.garsavel.merchantassistant.base.provider.factory.MyViewProviderFactory;

import app.util.CommonUtils;

public class MyProvider extends ViewProvider {


    /**
     * Created once in the constructor. Every getter and setter below delegates to it, so its child
     * views hold everything this provider shows.
     */
    private final MyViewProvider myViewProvider;


    public static Builder newBuilder(Context context) {
        return new Builder(context);

    }


    private MyProvider(Builder builder) {
        super(builder.context);

        // The view set has to exist before any row is filled, because each later step in the
        // constructor writes into its child views.
        myViewProvider = new MyViewProviderFactory()
                .create(builder.context);

        String title1 = builder.title1;
        String title2 = builder.title2;
        String title3 = builder.title3;
        String title4 = builder.title4;
        String title5 = builder.title5;

        String name1 = builder.name1;
        String name2 = builder.name2;
        String name3 = builder.name3;
        String name4 = builder.name4;
        String name5 = builder.name5;

        // Row 1 has no presence check. Whatever was passed goes straight to setText, including
        // null when title1 or name1 was never set. Its visibility is left as the layout has it.
        myViewProvider.getTvTextName1().setText(title1);
        myViewProvider.getTextValue1().setText(name1);


        // A row counts as present only when both its title and its name pass
        // CommonUtils.isNotEmpty. For example, a title2 of "Qty" with name2 never set hides both
        // row-2 views as GONE, so they take no space.
        if (CommonUtils.isNotEmpty(title2) && CommonUtils.isNotEmpty(name2)) {

            myViewProvider.getTvTextName2().setText(title2);
            myViewProvider.getTextValue2().setText(name2);
            // Dividers change only when CartPrefs.screenOrientation returns true; otherwise they stay as the layout
            // has them. Row 2 pairs with divider 1.
            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView1().setVisibility(View.VISIBLE);
            }
        } else {
            myViewProvider.getTvTextName2().setVisibility(View.GONE);
            myViewProvider.getTextValue2().setVisibility(View.GONE);
            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView1().setVisibility(View.GONE);
            }
        }

        // When rows 3 to 5 are present, both of their views are also forced VISIBLE, so they show
        // even if the layout starts them hidden.
        if (CommonUtils.isNotEmpty(title3) && CommonUtils.isNotEmpty(name3)) {
            myViewProvider.getTvTextName3().setText(title3);
            myViewProvider.getTvTextName3().setVisibility(View.VISIBLE);
            myViewProvider.getTextValue3().setText(name3);
            myViewProvider.getTextValue3().setVisibility(View.VISIBLE);

            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView3().setVisibility(View.VISIBLE);
            }
        } else {
            myViewProvider.getTvTextName3().setVisibility(View.GONE);
            myViewProvider.getTextValue3().setVisibility(View.GONE);
            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView3().setVisibility(View.GONE);
            }
        }


        if (CommonUtils.isNotEmpty(title4) && CommonUtils.isNotEmpty(name4)) {
            myViewProvider.getTvTextName4().setText(title4);
            myViewProvider.getTvTextName4().setVisibility(View.VISIBLE);
            myViewProvider.getTextValue4().setText(name4);
            myViewProvider.getTextValue4().setVisibility(View.VISIBLE);

            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView4().setVisibility(View.VISIBLE);
            }
        } else {
            myViewProvider.getTvTextName4().setVisibility(View.GONE);
            myViewProvider.getTextValue4().setVisibility(View.GONE);
            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView4().setVisibility(View.GONE);
            }
        }


        if (CommonUtils.isNotEmpty(title5) && CommonUtils.isNotEmpty(name5)) {
            myViewProvider.getTvTextName5().setText(title5);
            myViewProvider.getTvTextName5().setVisibility(View.VISIBLE);
            myViewProvider.getTextValue5().setText(name5);
            myViewProvider.getTextValue5().setVisibility(View.VISIBLE);

            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView5().setVisibility(View.GONE);
            }
        } else {
            myViewProvider.getTvTextName5().setVisibility(View.GONE);
            myViewProvider.getTextValue5().setVisibility(View.GONE);
            if (CartPrefs.screenOrientation) {
                myViewProvider.getDividerView5().setVisibility(View.GONE);
            }
        }

    }


    /**
     * Returns the delegate's root view, so the content of this provider is the whole five-row
     * block.
     */
    @Override
    public View getProvideContent() {
        return myViewProvider.getProvideContent();
    }


    /**
     * Holds the strings for build. Each setter only stores its value and returns this for
     * chaining. A pair that is never set stays null.
     */
    public static final class Builder {
        private final Context context;
        private String title1;
        private String title2;
        private String title3;
        private String title4;
        private String title5;

        private String name1;
        private String name2;
        private String name3;
        private String name4;
        private String name5;

        /**
         * Private, so instances come only from MyProvider.newBuilder. That fixes the context used
         * for both the superclass and the view set.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder title1(String val) {
            title1 = val;
            return this;
        }

        public Builder title2(String val) {
            title2 = val;
            return this;
        }

        public Builder title3(String val) {
            title3 = val;
            return this;
        }

        public Builder title4(String val) {
            title4 = val;
            return this;
        }

        public Builder title5(String val) {
            title5 = val;
            return this;
        }

        public Builder name1(String val) {
            name1 = val;
            return this;
        }

        public Builder name2(String val) {
            name2 = val;
            return this;
        }

        public Builder name3(String val) {
            name3 = val;
            return this;
        }

        public Builder name4(String val) {
            name4 = val;
            return this;
        }

        public Builder name5(String val) {
            name5 = val;
            return this;
        }

        /**
         * Each call runs the whole constructor again with the current field values. Builder
         * changes made later affect only providers built after them.
         */
        public MyProvider build() {
            return new MyProvider(this);
        }
    }

    public ImageView getImageView() {
        return myViewProvider.getImageView();
    }

    public ImageView getImageViewAndRemove() {
        return myViewProvider.getImageViewAndRemove();
    }

    public TextView getTextValue1() {
        return myViewProvider.getTextValue1();
    }

    public TextView getTvTextName1() {
        return myViewProvider.getTvTextName1();
    }

    //隐藏底部
    public void hideBottomGoodsTitle() {
        // Acts only through the delegate's hideBottomDivider and changes no row text.
        myViewProvider.hideBottomDivider();
    }

    /**
     * These setters write text only and never change visibility. Setting row 2 after build leaves
     * it GONE if the constructor collapsed it.
     */
    public void setName1(String name) {
        myViewProvider.getTextValue1().setText(name);
    }

    public void setName2(String name) {
        myViewProvider.getTextValue2().setText(name);
    }

    public void setTitle1(String title) {
        myViewProvider.getTvTextName1().setText(title);
    }

    public void setTitle2(String title) {
        myViewProvider.getTvTextName2().setText(title);
    }
}
