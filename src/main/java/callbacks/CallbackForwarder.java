/*
 * Adapts one Kotlin Function1 to three callback shapes: an androidx Observer, a Play services
 * OnSuccessListener and the app's ResultCallback. This lets a single function be registered
 * wherever any of the three is expected. Each entry point reads the final callback field, checks
 * it for null through Kotlin's Intrinsics and then invokes it with the incoming object. Only
 * onChanged reads the kind field, which picks a switch branch; onResult first casts its argument
 * to Outcome, and onSuccess forwards its argument as is. Both fields are set once by the
 * constructor and never change afterwards.
 */
package callbacks;

import androidx.lifecycle.Observer;

import activity.BaseActivity;
import ralnedor.BindingFragment;
import com.cyrizo.a101.app.ui.NetworkLostActivity;
import com.cyrizo.a101.app.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import app.home.HomeFragment;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;
import app.result2.Outcome;
import app.result2.ResultCallback;
import app.story.CampaignsFragment;

/**
 * The three interfaces are implemented as raw types, so every entry point takes and forwards a
 * plain Object with no generic check at compile time. A type mismatch shows up only inside the
 * wrapped function or, for onResult, at the cast.
 */
public final class CallbackForwarder implements ResultCallback, OnSuccessListener, Observer
{
    /**
     * The function that every entry point calls. Nothing checks it when it is stored; a null value
     * is detected only when an event arrives and that entry point's Intrinsics check throws.
     */
    public final Function1 callback;
    /**
     * Selects the onChanged branch. Values 2 to 28 have their own cases; any other value, for
     * example 0, 1, 29 or a negative number, falls to default, which behaves like cases 15 to 28.
     * onResult and onSuccess never read it.
     */
    public final int kind;

    // Every kind forwards the observed value unchanged to the wrapped function.
    @Override
    public void onChanged(Object value)
    {
        // Each branch copies the field into a local, reads one static member, checks the local and
        // invokes it, then returns. No case falls through into the next one.
        switch (this.kind)
        {
            // Cases 2 to 4 read BaseActivity.getLoginAlertShown rather than an index constant. The
            // object forwarded is the same as in every other case.
            case 2:
            {
                Function1 callback = this.callback;
                boolean enabled = BaseActivity.getLoginAlertShown();
                // The callback is passed to Intrinsics.checkNotNullParameter with a label before it is used. Keep this call
                // ahead of invoke so it runs before any forwarding happens.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 3:
            {
                Function1 callback = this.callback;
                boolean enabled = BaseActivity.getLoginAlertShown();
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 4:
            {
                Function1 callback = this.callback;
                boolean enabled = BaseActivity.getLoginAlertShown();
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Cases 5 and 6 read BindingFragment.INITIAL_INDEX; the object forwarded is still
            // value alone.
            case 5:
            {
                Function1 callback = this.callback;
                int index = BindingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 6:
            {
                Function1 callback = this.callback;
                int index = BindingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Kind 7 reads NetworkLostActivity.INITIAL_STATE and otherwise does the same check and
            // call as the other branches.
            case 7:
            {
                Function1 callback = this.callback;
                int state = NetworkLostActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Kinds 8 to 11 read HomeActivity.INITIAL_INDEX before the same check and call.
            case 8:
            {
                Function1 callback = this.callback;
                int tab = HomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 9:
            {
                Function1 callback = this.callback;
                int tab = HomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 10:
            {
                Function1 callback = this.callback;
                int tab = HomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 11:
            {
                Function1 callback = this.callback;
                int tab = HomeActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Kinds 12 to 14 read CampaignsFragment.INITIAL_INDEX before forwarding.
            case 12:
            {
                Function1 callback = this.callback;
                int index = CampaignsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 13:
            {
                Function1 callback = this.callback;
                int index = CampaignsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 14:
            {
                Function1 callback = this.callback;
                int index = CampaignsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Kinds 15 to 28 read HomeFragment.INITIAL_INDEX, exactly as the default branch does.
            // Changing these cases without changing the default would leave kinds outside 2 to 28
            // on the old path.
            case 15:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 16:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 17:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 18:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 19:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 20:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 21:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 22:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 23:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 24:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 25:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 26:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 27:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 28:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            // Reached for every kind not listed above, including negative values. For example,
            // with kind 0 an onChanged call reads HomeFragment.INITIAL_INDEX, checks the callback
            // and forwards the value.
            default:
            {
                Function1 callback = this.callback;
                int index = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
        }
    }

    /**
     * The cast comes before the Intrinsics.checkNotNullParameter call. A result that is not an Outcome therefore throws
     * ClassCastException before anything is forwarded. A null result passes the cast and is
     * forwarded as null.
     */
    @Override
    public void onResult(Object result)
    {
        Function1 callback = this.callback;
        Outcome outcome = (Outcome) result;
        // This label differs from the one used by the other entry points. It is the parameter name
        // Kotlin puts in the failure message, so a null-callback failure can be traced to
        // onResult.
        Intrinsics.checkNotNullParameter(callback, "$resultListener");
        // The wrapped function receives the reference produced by the cast. A non-null result that
        // is not an Outcome never reaches this line.
        callback.invoke(outcome);
    }

    /**
     * Called by a Play services Task with its result. Because kind is ignored here, every instance
     * forwards success results the same way.
     */
    @Override
    public void onSuccess(Object value)
    {
        Function1 callback = this.callback;
        // This check runs before invoke, so a null callback throws instead of quietly dropping the
        // result.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * The order of the two assignments has no effect. Neither argument is validated, so a
     * forwarder built with a null callback fails only on its first event.
     */
    public CallbackForwarder(Function1 callback, int kind)
    {
        this.kind = kind;
        this.callback = callback;
    }
}
