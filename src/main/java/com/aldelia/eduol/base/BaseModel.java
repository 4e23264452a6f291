/*
 * Empty base type that bounds the model parameter of BasePresenter.
 */
package com.aldelia.eduol.base;

public abstract class BaseModel {

}
