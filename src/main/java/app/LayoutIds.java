package app;

import org.cocos2dx.scriptMain.R;

/**
 * The layouts that the bindings in app.databinding inflate.
 */
public abstract class LayoutIds {
    public static final int binding = R.layout.binding;
    public static final int bindingCompat = R.layout.binding_compat;
}
