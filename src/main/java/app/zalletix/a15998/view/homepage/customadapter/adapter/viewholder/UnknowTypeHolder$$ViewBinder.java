/*
 * Connects UnknowTypeHolder's unKnowView field to the required ImageView with id un_know_type_iv
 * in the source view, and clears it on unbind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class UnknowTypeHolder$$ViewBinder<T extends UnknowTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.unKnowView = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.un_know_type_iv, "field 'unKnowView'"), R.id.un_know_type_iv, "field 'unKnowView'");
  }

  @Override public void unbind(T target) {
    target.unKnowView = null;
  }
}
