// Stand-in for the cash-box payment SDK's signature picture (cashboxmodel.SignImage) passed with a
// signed trade result.
package cashboxmodel;

import android.graphics.Bitmap;

public class SignImage {
    public Bitmap bitmap;
}
