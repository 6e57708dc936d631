/*
 * Inflates the layout named by LayoutIds.binding and returns it typed as LayoutBinding, through
 * the data-binding library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class LayoutBinding extends ViewDataBinding{
   public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.binding, parent, attachToParent, bindingComponent);
   }

   /**
    * Convenience form that supplies DataBindingUtil's default component and delegates to the
    * four-argument inflate.
    */
   public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
