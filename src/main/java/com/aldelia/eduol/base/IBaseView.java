/*
 * Empty marker interface implemented by views that pair with BasePresenter.
 */
package com.aldelia.eduol.base;

public interface IBaseView {

}
