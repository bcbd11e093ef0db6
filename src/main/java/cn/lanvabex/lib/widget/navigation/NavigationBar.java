/*
 * Builds a title bar by inflating a fixed layout into itself. It then sets up a left icon, a
 * title, a submit view, a help view and a right text view from XML attributes that are read once
 * in the constructor. The navStyle value picks white assets (0) or dark assets (anything else) for
 * every view, and leftStyle picks a back arrow (0) or a close icon. The visibility flags decide
 * which views show. Each view gets its own listener object that holds this bar, and nothing is set
 * up again after construction.
 */
package cn.lanvabex.lib.widget.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanvabex.lib.ui.R;

public class NavigationBar extends ConstraintLayout {
    public static final int DEFAULT_INDEX = 0;
    private ImageView leftButton;
    private TextView titleView;
    private TextView helpView;
    private TextView submitView;
    private TextView rightView;
    /**
     * Both style fields treat 0 as one variant and any other value as the other; the constructor
     * always overwrites these initial values from the attributes.
     */
    private int leftStyle = 0;
    private int navStyle = 0;

    private boolean leftVisible = true;
    private boolean rightVisible = true;
    private boolean titleVisible = true;
    private boolean helpVisible = false;
    private boolean rightTextVisible = false;
    private String titleText = "";
    private String rightText = "";

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are copied into fields and the TypedArray is recycled before inflation;
        // getString returns null for an absent attribute, and the isEmpty checks at the end allow
        // for that.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NativeBarStyle);
        leftStyle = array.getInt(R.styleable.NativeBarStyle_left_style, 0);
        navStyle = array.getInt(R.styleable.NativeBarStyle_nav_style, 0);
        leftVisible = array.getBoolean(R.styleable.NativeBarStyle_left_visibility, true);
        rightVisible = array.getBoolean(R.styleable.NativeBarStyle_right_visibility, true);
        rightTextVisible = array.getBoolean(R.styleable.NativeBarStyle_right_tv_visibility, false);
        titleVisible = array.getBoolean(R.styleable.NativeBarStyle_title_visibility, true);
        helpVisible = array.getBoolean(R.styleable.NativeBarStyle_help_visibility, false);
        titleText = array.getString(R.styleable.NativeBarStyle_title_text);
        rightText = array.getString(R.styleable.NativeBarStyle_right_text);
        array.recycle();
        // Inflating with this as the root attaches the layout's children here, which is why every
        // findViewById lookup must come after this call.
        ViewGroup.inflate(context, R.layout.navigation_bar_layout, this);
        leftButton = findViewById(R.id.nav_bar_left_btn);
        titleView = findViewById(R.id.nav_bar_title_tv);
        submitView = findViewById(R.id.nav_bar_sumit_btn);
        helpView = findViewById(R.id.nav_bar_right_help_tv);
        rightView = findViewById(R.id.nav_bar_right_tv);
        if (leftVisible) {
            leftButton.setVisibility(VISIBLE);
            // Example: leftStyle 0 with navStyle 1 gives the dark back icon, and leftStyle 2 with
            // navStyle 0 gives the white close icon.
            if (leftStyle == 0) {
                if (navStyle == 0) {
                    leftButton.setImageResource(R.drawable.back_white_icon);
                } else {
                    leftButton.setImageResource(R.drawable.back_black_icon);
                }
            } else {
                if (navStyle == 0) {
                    leftButton.setImageResource(R.drawable.white_close);
                } else {
                    leftButton.setImageResource(R.drawable.black_close);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            leftButton.setVisibility(INVISIBLE);
        }

        if (titleVisible) {
            titleView.setVisibility(VISIBLE);
            if (navStyle == 0) {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_white_color));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.nav_title_black_color));
            }
        } else {
            titleView.setVisibility(INVISIBLE);
        }
        // The submit and help views share the right slot, and the help block below runs after this
        // one, so a true help flag wins. Example: with right and help both true, help ends VISIBLE
        // and submit GONE; with both false, submit is INVISIBLE and help GONE.
        if (rightVisible) {
            helpView.setVisibility(GONE);
            submitView.setVisibility(VISIBLE);
        } else {
            submitView.setVisibility(INVISIBLE);
        }

        if (helpVisible) {
            helpView.setVisibility(VISIBLE);
            submitView.setVisibility(GONE);
            if (navStyle == 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_help_white);
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set to
                // its intrinsic size first; otherwise the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                helpView.setTextColor(getResources().getColor(R.color.white));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.help_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                helpView.setCompoundDrawables(drawable, null, null, null);
                helpView.setTextColor(getResources().getColor(R.color.nav_title_grey_color));
            }

        } else {
            helpView.setVisibility(GONE);
        }
        rightView.setVisibility(rightTextVisible ? VISIBLE : GONE);

        // Each listener receives this bar, so a handler can reach back to it.
        titleView.setOnClickListener(new TitleClickListener(this));

        leftButton.setOnClickListener(new LeftClickListener(this));

        submitView.setOnClickListener(new SubmitClickListener(this));

        helpView.setOnClickListener(new HelpClickListener(this));

        rightView.setOnClickListener(new RightTextClickListener(this));
        // isEmpty covers both null and an empty string, and in either case the layout's own text
        // stays.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightView.setText(rightText);
        }
    }

}
