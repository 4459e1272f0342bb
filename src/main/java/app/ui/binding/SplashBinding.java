/*
 * Holds the views of a layout with a Lottie animation view, a root ConstraintLayout and a
 * FrameLayout container, plus one bound SplashViewModel variable. Subclasses provide the views
 * through the constructor and implement setViewModel. getViewModel returns the protected
 * mViewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBinding extends BaseDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout fragmentContainer;

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, ConstraintLayout container, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.clRoot = container;
        this.fragmentContainer = frame;
    }

    public abstract void setViewModel(@Nullable com.cyrizo.a101.app.ui.splash.SplashViewModel viewModel);

    /**
     * Starts as null; getViewModel returns whatever a subclass last assigned here, with no copy.
     */
    protected com.cyrizo.a101.app.ui.splash.SplashViewModel mViewModel;

    public com.cyrizo.a101.app.ui.splash.SplashViewModel getViewModel() {
        return mViewModel;
    }
}
