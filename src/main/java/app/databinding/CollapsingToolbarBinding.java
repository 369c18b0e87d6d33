/*
 * Abstract base that holds final references to the views of a collapsing-toolbar screen and to one
 * included binding, so a subclass can pass the views it maps from the layout through a single
 * constructor call. The constructor first passes the binding component, the root and the local
 * field count to ViewDataBinding. It then stores each argument in the field of the same name
 * without checks, so a null argument stays null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Callers read the 24 public fields directly. Because they are final, none can be reassigned after
 * the constructor.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {

    public final android.widget.ImageView iconBack;

    public final android.widget.LinearLayout topBarLayout;

    public final android.widget.TextView titleText;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.TextView subtitleText;

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final android.widget.LinearLayout progressLayout;

    public final android.widget.ImageView iconAdd;

    public final android.widget.LinearLayout addLayout;

    public final android.widget.TextView headerText;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public final android.widget.LinearLayout bottomLayout;

    public final android.widget.ImageView iconMenu;

    public final android.widget.ImageView iconShare;

    public final android.widget.LinearLayout infoLayout;

    public final android.widget.ImageView iconClose;

    /**
     * Unlike the other fields, this holds the binding of an included layout, not a view. Its
     * pending state and rebinds belong to that binding, not to this one.
     */
    public final ShadowLayoutBinding includedToolbar;

    public final android.widget.FrameLayout webViewContainer;

    public final com.tormezo.menstrualcycletfapp.ui.view.TouchInterceptorScrollView scrollContainer;

    public final android.widget.TextView descriptionText;

    public final android.widget.TextView captionText;

    public final android.widget.LinearLayout footerLayout;

    public final android.widget.TextView footerText;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Subclasses pass their mapped views by position, so inserting or reordering a parameter
     * shifts every argument after it onto the wrong field.
     */
    protected CollapsingToolbarBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , android.widget.ImageView iconBack
            , android.widget.LinearLayout topBarLayout
            , android.widget.TextView titleText
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView subtitleText
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , android.widget.LinearLayout progressLayout
            , android.widget.ImageView iconAdd
            , android.widget.LinearLayout addLayout
            , android.widget.TextView headerText
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
            , android.widget.LinearLayout bottomLayout
            , android.widget.ImageView iconMenu
            , android.widget.ImageView iconShare
            , android.widget.LinearLayout infoLayout
            , android.widget.ImageView iconClose
            , ShadowLayoutBinding includedToolbar
            , android.widget.FrameLayout webViewContainer
            , com.tormezo.menstrualcycletfapp.ui.view.TouchInterceptorScrollView scrollContainer
            , android.widget.TextView descriptionText
            , android.widget.TextView captionText
            , android.widget.LinearLayout footerLayout
            , android.widget.TextView footerText
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // ViewDataBinding has to be set up before any field is assigned. _localFieldCount sizes
        // its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBack = iconBack;
        this.topBarLayout = topBarLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.appBarLayout = appBarLayout;
        this.progressLayout = progressLayout;
        this.iconAdd = iconAdd;
        this.addLayout = addLayout;
        this.headerText = headerText;
        this.collapsingToolbar = collapsingToolbar;
        this.bottomLayout = bottomLayout;
        this.iconMenu = iconMenu;
        this.iconShare = iconShare;
        this.infoLayout = infoLayout;
        this.iconClose = iconClose;
        this.includedToolbar = includedToolbar;
        this.webViewContainer = webViewContainer;
        this.scrollContainer = scrollContainer;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

}
