/*
 * A base dialog fragment that lets only one popup per instance show at a time and swallows
 * exceptions from showing and dismissing it. onAttach picks a PopupCallback listener, and
 * onCreateDialog reads window size, position, animation and a height cap from the arguments
 * through applyWindowParams, which also wires the listener's onShown. onViewCreated then pads the
 * content and, once the first layout pass is done, caps the window height. show calls dismissPopup
 * on this instance before adding it again, and dismissal reports onDismissed to the listener.
 */
package com.meituan.android.bus.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.bus.external.web.utils.DisplayUtils;
import com.meituan.android.bus.qitaihe.R;

/**
 * 弹窗基类, 显示前先关闭已有弹窗, 并吞掉显示与关闭时的异常
 */

public abstract class BasePopupDialogFragment extends DialogFragment {

    /**
     * Argument key for the tag read in onCreate; a non-empty value makes dismissPopup pop the back
     * stack when the fragment is embedded rather than shown as a dialog.
     */
    public static final String POPUP_KEY = "popup";

    /**
     * Applied together with FLAG_DIM_BEHIND in applyWindowParams.
     */
    private static final float DIM_AMOUNT = 0.6F;

    /**
     * Used when no height argument is given, e.g. container 2000 px and y 300 gives min(2000-300,
     * 1200) = 1200 px.
     */
    public static final float DEFAULT_HEIGHT_RATIO = 0.6F;


    public static final String HEIGHT_KEY = "height";

    public static final String WIDTH_KEY = "width";

    public static final String GRAVITY_KEY = "gravity";

    public static final String ANIMATION_KEY = "animation";

    /**
     * Float ratio of screen height; when it is absent or 0, onViewCreated installs no height cap.
     */
    public static final String WINDOW_MAX_HEIGHT_RATIO_KEY = "window_max_height_ratio";


    protected String popupTag;

    /**
     * Set in onAttach and may stay null, so every use is null-checked.
     */
    private  PopupCallback listener;

    /**
     * Written only in applyWindowParams, so it stays 0 when the window, arguments or activity are
     * missing; it is read in onViewCreated.
     */
    private float maxHeightRatio;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the parent fragment first, then the target fragment, then the
        // host context; the first one that implements PopupCallback wins.
        if (getParentFragment() instanceof PopupCallback) {
            listener = (PopupCallback) getParentFragment();
        } else {
            if (getTargetFragment() instanceof PopupCallback) {
                listener = (PopupCallback) getTargetFragment();
            } else {
                if (context instanceof PopupCallback) {
                    listener = (PopupCallback) context;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            popupTag = getArguments().getString(POPUP_KEY);
        }
        // The style must be set here, before onCreateDialog builds the dialog, or it has no effect
        // on it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Bus_No_Actionbar_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This also fills maxHeightRatio, which onViewCreated needs later.
        applyWindowParams(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The padding applies only when the fragment is shown as a dialog; 8 dp becomes 24 px at
        // density 3.
        if (getShowsDialog()) {
            if (shouldPadContent()) {
                int value = (int) (8 * getResources().getDisplayMetrics().density);
                view.setPadding(value, 0, value, 0);
            }
        }
        if (maxHeightRatio > 0) {
            // Decor height is only known after layout, so the check waits for a global layout and
            // removes itself to run once; e.g. a 2400 px screen with ratio 0.5 gives maxHeight
            // 1200, and a decor 1500 px tall is cut to 1200.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int maxHeight = (int) (DisplayUtils.getScreenHeight(getActivity()) * maxHeightRatio);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView().getHeight() > maxHeight) {
                        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                        params.height = maxHeight;
                        getDialog().getWindow().setAttributes(params);
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from dismissing, such as after the state is saved, are ignored.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            // Removes this instance first; dismissPopup returns at once when it has no fragment
            // manager, as before the first show.
            dismissPopup();
            super.show(fm, tag);
        } catch (Exception e) {
            // When the normal show throws, the fragment is added with commitAllowingStateLoss, and
            // a second failure is ignored.
            try {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Reports onDismissed, then dismisses the dialog if one exists; otherwise it pops the back
     * stack for a tagged popup, removes the fragment and repeats the same for an enclosing popup
     * fragment.
     */
    public void dismissPopup() {
        if (getFragmentManager() == null) return;
        if (listener != null) {
            listener.onDismissed();
        }
        if (getDialog() != null) {
            dismissAllowingStateLoss();
        } else {
            if (!TextUtils.isEmpty(popupTag) && getActivity() != null && !getActivity().isFinishing()) {
                getFragmentManager().popBackStack();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The recursion climbs through nested popups until a parent is not a
            // BasePopupDialogFragment.
            if (getParentFragment() instanceof BasePopupDialogFragment) {
                BasePopupDialogFragment parent = (BasePopupDialogFragment) getParentFragment();
                parent.dismissPopup();
            }
        }
    }

    /**
     * Hook for subclasses; returning true adds horizontal padding in dialog mode.
     */
    protected boolean shouldPadContent() {
        return false;
    }

    /**
     * The show listener is installed only if a listener exists when the dialog is built; the
     * callback checks it again at show time.
     */
    protected void attachShowListener(final Dialog dialog) {
        if (listener != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if(listener!=null){
                        listener.onShown();
                    }
                }
            });
        }
    }
    /**
     * Window settings apply only when the window, the arguments and the activity all exist, but
     * the show listener is attached in every case.
     */
    public void applyWindowParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            if (getArguments() != null) {
                if (getActivity() != null) {
                    // The default push-from-bottom animation is used unless the arguments supply
                    // one.
                    int animation = R.style.bus_base_transition_push_bottom;
                    if (getArguments().containsKey(ANIMATION_KEY)) {
                        animation = getArguments().getInt(ANIMATION_KEY);
                    }
                    window.setWindowAnimations(animation);
                    window.setBackgroundDrawable(
                            new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    // Missing x or y keys read as 0, so with the default START|TOP gravity the
                    // window sits at the top-left.
                    layoutParams.x = getArguments() == null ? 0 : getArguments().getInt("x");
                    layoutParams.y = getArguments() == null ? 0 : getArguments().getInt("y");
                    int containerHeight = getActivity().getWindow().getDecorView().getHeight();
                    layoutParams.width = (getArguments() == null || !getArguments().containsKey(WIDTH_KEY)) ? ViewGroup.LayoutParams.MATCH_PARENT : getArguments().getInt(WIDTH_KEY);
                    // An explicit height argument wins; otherwise the height is the smaller of the
                    // space below y and 60% of the activity's decor height.
                    layoutParams.height = getArguments() == null || !getArguments().containsKey(HEIGHT_KEY) ? Math.min(containerHeight - layoutParams.y, (int) (DEFAULT_HEIGHT_RATIO * containerHeight)) : getArguments().getInt(HEIGHT_KEY);
                    layoutParams.gravity = getArguments() == null || !getArguments().containsKey(GRAVITY_KEY) ? Gravity.START | Gravity.TOP : getArguments().getInt(GRAVITY_KEY);
                    maxHeightRatio = getArguments() == null || !getArguments().containsKey(WINDOW_MAX_HEIGHT_RATIO_KEY) ? 0.0F : getArguments().getFloat(WINDOW_MAX_HEIGHT_RATIO_KEY, 0.0F);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    layoutParams.dimAmount = DIM_AMOUNT;
                    window.setAttributes(layoutParams);
                }
            }
        }
        attachShowListener(dialog);
    }

    /**
     * Implemented by a parent fragment, target fragment or host context to receive show and
     * dismiss events.
     */
    public interface PopupCallback {

        /**
         * 弹窗显现监听
         */
        void onShown();
        /**
         * 弹窗消失监听
         */
        void onDismissed();
    }
}
