package app.download;

import f.t.a.a_2;
import f.t.a.l_2;

/**
 * Every callback is empty, so subclasses override only the events they handle.
 */
public class DownloadListenerAdapter extends l_2 {

    @Override
    public void d(a_2 task) {

    }

    @Override
    public void b(a_2 task) {

    }

    @Override
    public void c(a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void a(a_2 task, Throwable e) {

    }

    @Override
    public void b(a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void a(a_2 task, int soFarBytes, int totalBytes) {

    }

}
