package app.base;

/**
 * Base type of the employment api wrappers (employment.api.*Api). It carries no state; it is the
 * bound for BasePresenter's model parameter.
 */
public abstract class BaseModel {

}
