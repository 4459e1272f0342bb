/*
 * Abstract data-binding holder for a campaign item showing an image and a text. The constructor
 * passes the framework arguments to BaseDataBinding and keeps the image and text views, but not
 * the RoundableLayout container. Subclasses implement the two setters and fill the protected
 * position and campaign fields, which the getters read back.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.transactions.model.Campaigns;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class CampaignBinding extends BaseDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public CampaignBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, RoundableLayout container, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setCampaign(Campaigns campaign);

    /**
     * Stays null until a subclass's setPosition stores a value, so getPosition can return null.
     */
    protected Integer position;
    /**
     * Stays null until a subclass's setCampaign stores it, so getCampaign can return null.
     */
    protected Campaigns campaign;

    public Integer getPosition() {
        return position;
    }

    public Campaigns getCampaign() {
        return campaign;
    }
}
