/*
 * Holds a presenter's view, model, context and RxJava subscriptions. initPresenter wires the view
 * and model and derives the context, addSubscribe collects disposables, and onDestroy drops the
 * view and disposes everything collected.
 */
package com.aldelia.eduol.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {
    protected CompositeDisposable mDisposable;
    protected Context mContext;
    protected M mModel;
    protected V mView;

    protected void initPresenter(V view,M model){
        this.mView=view;
        this.mModel=model;
        initContext(view);
    }
    //判断传入的context是哪一个
    private void initContext(V view){
        // The view must be an Activity or a Fragment, or the cast throws; a detached Fragment
        // gives a null context.
        if(view instanceof Activity){
            mContext=(Activity)view;
        }else {
            mContext=((Fragment)view).getActivity();
        }
    }
    //添加订阅
    protected void addSubscribe(Disposable disposable){
        // Created on the first subscription.
        if(mDisposable==null){
            mDisposable=new CompositeDisposable();
        }

        mDisposable.add(disposable);
    }

    public void onDestroy() {
        if(mView!=null){
            mView=null;
        }
        unSubscribe();
    }

    //取消订阅
    protected void unSubscribe(){
        if(mDisposable!=null){
            mDisposable.clear();
            // mDisposable is not reset afterwards, and a disposed CompositeDisposable immediately
            // disposes anything added to it, so addSubscribe after onDestroy cancels the new
            // subscription at once.
            mDisposable.dispose();
        }
    }

}
