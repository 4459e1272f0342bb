/*
 * Glide options subclass of j3.f_2. Most overrides call the same-named inherited method and cast
 * the result to GlideOptions, so a chain of calls made on this object is checked at runtime to
 * stay a GlideOptions. Three overrides leave that pattern: clone goes through super.e_5, B goes
 * through C, and k sets an inherited field itself. The class declares no fields or constructors of
 * its own, so all state lives in j3.f_2.
 */
package com.cyrizo.a101.app.utils;

import a3.l_2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;

import r2.g_2;

import t2.k_2;

public final class GlideOptions extends j3.f_2 {
    @Override
    public j3.a_2 b() {
        // If the parent ever returns an object of another class, this cast throws
        // ClassCastException; the same holds for every cast below.
        return (GlideOptions) super.b();
    }

    @Override
    public j3.a_2 d() {
        return (GlideOptions) super.d();
    }

    @Override
    public j3.a_2 e_5() {
        return (GlideOptions) super.e_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Uses super.e_5() rather than super.clone(), so clone and e_5 produce their copy along
        // the same inherited path.
        return (GlideOptions) super.e_5();
    }

    @Override
    public j3.a_2 a(j3.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    public GlideOptions apply(j3.a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public j3.a_2 D(boolean flag) {
        return (GlideOptions) super.D(flag);
    }

    @Override
    public j3.a_2 x(float sizeMultiplier) {
        return (GlideOptions) super.x(sizeMultiplier);
    }

    @Override
    public j3.a_2 g(k_2 strategy) {
        return (GlideOptions) super.g(strategy);
    }

    @Override
    public j3.a_2 B(g_2 option) {
        // Goes through the inherited two-argument C with a fixed true as its second argument,
        // instead of through super.B.
        return (GlideOptions) C(option, true);
    }

    @Override
    public j3.a_2 v(r2.d_2 option, Object val) {
        return (GlideOptions) super.v(option, val);
    }

    @Override
    public j3.a_2 f(Class option) {
        return (GlideOptions) super.f(option);
    }

    @Override
    public j3.a_2 t(h_2 option) {
        return (GlideOptions) super.t(option);
    }

    @Override
    public j3.a_2 w(r2.c_2 option) {
        return (GlideOptions) super.w(option);
    }

    @Override
    public j3.a_2 s(Drawable option) {
        return (GlideOptions) super.s(option);
    }

    @Override
    public j3.a_2 h(l_2 option) {
        return (GlideOptions) super.h(option);
    }

    @Override
    public j3.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public j3.a_2 k() {
        // sets the inherited flag directly instead of delegating to super.k()
        J = true;
        // Returns the receiver itself, so no cast is involved and the caller always gets the same
        // instance back, not a copy.
        return this;
    }

    @Override
    public j3.a_2 m() {
        return (GlideOptions) super.m();
    }

    @Override
    public j3.a_2 n() {
        return (GlideOptions) super.n();
    }

    @Override
    public j3.a_2 p() {
        return (GlideOptions) super.p();
    }

    @Override
    public j3.a_2 y(boolean isTransformationRequired) {
        return (GlideOptions) super.y(isTransformationRequired);
    }
}
