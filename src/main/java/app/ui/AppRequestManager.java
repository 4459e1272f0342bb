/*
 * Glide request manager whose request builders return the app's GlideRequest type and whose
 * options are forced into GlideOptions. i creates each GlideRequest; j, l, n and o build on i or k
 * and cast the result.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyrizo.a101.app.utils.GlideOptions;
import com.cyrizo.a101.app.utils.GlideRequest;

import g3.p_2;

public class AppRequestManager extends com.bumptech.glide.k_2 {

    public AppRequestManager(com.bumptech.glide.c_2 glide, g3.k_2 lifecycle,
                             p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public com.bumptech.glide.j_2 i(Class resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public com.bumptech.glide.j_2 j() {
        return (GlideRequest) i(Bitmap.class).F_2(com.bumptech.glide.k_2.A);
    }

    @Override
    public com.bumptech.glide.j_2 k() {
        // The cast throws ClassCastException unless the superclass returns a GlideRequest; n and o
        // rely on it, since both start from k().
        return (GlideRequest) super.k();
    }

    @Override
    public com.bumptech.glide.j_2 l() {
        return (GlideRequest) i(e3.c_2.class).F_2(com.bumptech.glide.k_2.B);
    }

    @Override
    public com.bumptech.glide.j_2 n(Uri uri) {
        return (GlideRequest) ((GlideRequest) k()).Q(uri);
    }

    @Override
    public com.bumptech.glide.j_2 o(String string) {
        return (GlideRequest) k().P(string);
    }

    // Plain request options are wrapped in the generated options type.
    @Override
    public void q(j3.f_2 options) {
        // Options already of that type are passed on unchanged, which avoids wrapping them twice.
        if (options instanceof GlideOptions) {
            super.q(options);
        } else {
            super.q(new GlideOptions().F(options));
        }
    }
}
