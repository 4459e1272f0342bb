/*
 * Abstract data-binding holder for a home-screen section. It holds a root layout, an icon, an
 * image, a progress bar, RoundableLayout cards, a shimmer placeholder and six text views. The
 * constructor passes the framework arguments to BaseDataBinding and copies the views into public
 * final fields. Subclasses implement the four setters, storing the shape type, section index,
 * title and spannable description in protected fields that the getters return.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrizo.a101.app.ui.common.components.home.ShapeType;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class HomeSectionBinding extends BaseDataBinding {
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RoundableLayout cardOne, cardTwo, cardThree, cardFour;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView textOne, textTwo, textThree, textFour, textFive, textSix;
    public final ConstraintLayout rootLayout;

    /**
     * The view arguments are matched by position. The five RoundableLayout arguments fill only
     * four card fields, and the ninth argument, cardFive, is not kept.
     */
    public HomeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , AppCompatImageView iconView
            , ImageView imageView
            , ProgressBar progressBar
            , RoundableLayout cardOne
            , RoundableLayout cardTwo
            , RoundableLayout itemTwo
            , RoundableLayout itemFour
            , RoundableLayout cardFive
            , ShimmerFrameLayout shimmerLayout
            , AppCompatTextView textOne
            , AppCompatTextView textTwo
            , AppCompatTextView textThree
            , AppCompatTextView textFour
            , AppCompatTextView textFive
            , AppCompatTextView textSix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        // The argument named itemTwo, which is the third card argument, is stored as cardThree.
        this.cardThree = itemTwo;
        // The argument named itemFour, which is the fourth card argument, is stored as cardFour.
        this.cardFour = itemFour;
        this.shimmerLayout = shimmerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    /**
     * Subclasses store the value in homeItem so getHomeItem can return it. The same pattern holds
     * for the other three setters and their fields.
     */
    public abstract void setHomeItem(ShapeType homeItem);

    public abstract void setSectionIndex(Integer sectionIndex);

    public abstract void setTitle(String title);

    public abstract void setDescription(Spannable description);

    /**
     * These four fields stay null until the matching setter runs. Any getter called earlier
     * returns null.
     */
    protected ShapeType homeItem;
    protected String title;
    protected Integer sectionIndex;
    /**
     * Spannable, rather than String, allows the description to carry styled text spans.
     */
    protected Spannable description;

    public ShapeType getHomeItem() {
        return homeItem;
    }

    public Integer getSectionIndex() {
        return sectionIndex;
    }

    public String getTitle() {
        return title;
    }

    public Spannable getDescription() {
        return description;
    }
}
