/*
 * Request builder that extends j_2. Its constructor passes all four arguments straight to the
 * parent, and its overrides forward to inherited methods and cast each result to
 * GlideRequest<TranscodeType>, so chained calls keep resolving to this class at runtime. Several
 * overrides share one path: O, P and N call Q, a calls super.F_2, e_5 calls clone, and B calls C.
 * Since e_5 returns the clone as a j3.a_2, GlideRequest is itself a j3.a_2 and shares that option
 * API with GlideOptions.
 */
package com.cyrizo.a101.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;

import r2.g_2;

/**
 * TranscodeType is used only in casts, because j_2 is extended as a raw type and transcodeClass is
 * a raw Class, so nothing at compile time ties the two together.
 */
public class GlideRequest<TranscodeType> extends j_2 {
    public GlideRequest(com.bumptech.glide.c_2 glide, k_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // This cast is unchecked: at runtime only the raw class GlideRequest is verified, never
        // TranscodeType, and the same holds for every cast in this class.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public j_2 T(l_2 transitionOptions) {
        return (GlideRequest<TranscodeType>) super.T(transitionOptions);
    }

    @Override
    public j3.a_2 D(boolean flag) {
        return (GlideRequest<TranscodeType>) super.D(flag);
    }

    @Override
    public j_2 E(j3.e_2 requestListener) {
        return (GlideRequest<TranscodeType>) super.E(requestListener);
    }

    @Override
    public j_2 F_2(j3.a_2 options) {
        return (GlideRequest<TranscodeType>) super.F_2(options);
    }

    @Override
    public j_2 S(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.S(sizeMultiplier);
    }

    @Override
    public j_2 M(j3.e_2 requestListener) {
        return (GlideRequest<TranscodeType>) super.M(requestListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public j_2 O(Object model) {
        // O, P and N all call the inherited Q directly instead of their own super versions, so
        // Object, String and Uri models take one shared path.
        return (GlideRequest<TranscodeType>) Q(model);
    }

    @Override
    @SuppressWarnings("unchecked")
    public j_2 P(String model) {
        return (GlideRequest<TranscodeType>) Q(model);
    }

    @Override
    @SuppressWarnings("unchecked")
    public j_2 N(Uri uri) {
        return (GlideRequest<TranscodeType>) Q(uri);
    }

    @Override
    public j3.a_2 d() {
        return (GlideRequest<TranscodeType>) super.d();
    }

    @Override
    public j3.a_2 e_5() {
        // Returns this class's clone(), which calls super.clone(), so e_5 and clone yield the same
        // kind of copy.
        return clone();
    }

    @Override
    public j3.a_2 a(j3.a_2 options) {
        // Calls super.F_2 rather than super.a, so a(options) and F_2(options) behave the same on
        // this class.
        return (GlideRequest<TranscodeType>) super.F_2(options);
    }

    @Override
    public j3.a_2 g(t2.k_2 strategy) {
        return (GlideRequest<TranscodeType>) super.g(strategy);
    }

    @Override
    public j3.a_2 B(g_2 option) {
        // Like GlideOptions.B, this goes through the inherited C with true as the second argument.
        return (GlideRequest<TranscodeType>) C(option, true);
    }

    @Override
    public j3.a_2 x(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.x(sizeMultiplier);
    }

    @Override
    public j3.a_2 v(r2.d_2 option, Object val) {
        return (GlideRequest<TranscodeType>) super.v(option, val);
    }

    @Override
    public j3.a_2 f(Class option) {
        return (GlideRequest<TranscodeType>) super.f(option);
    }

    @Override
    public j3.a_2 t(h_2 option) {
        return (GlideRequest<TranscodeType>) super.t(option);
    }

    @Override
    public j3.a_2 w(r2.c_2 option) {
        return (GlideRequest<TranscodeType>) super.w(option);
    }

    @Override
    public j3.a_2 s(Drawable option) {
        return (GlideRequest<TranscodeType>) super.s(option);
    }

    @Override
    public j3.a_2 h(a3.l_2 option) {
        return (GlideRequest<TranscodeType>) super.h(option);
    }

    @Override
    public j3.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequest<TranscodeType>) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public j3.a_2 m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @Override
    public j3.a_2 n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @Override
    public j3.a_2 i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @Override
    public j3.a_2 p() {
        return (GlideRequest<TranscodeType>) super.p();
    }

    @Override
    public j3.a_2 y(boolean isTransformationRequired) {
        return (GlideRequest<TranscodeType>) super.y(isTransformationRequired);
    }
}
