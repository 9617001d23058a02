package org.valnoria.gliv.generated.callback;

/** Data-binding listener for a layout's Kotlin () -> Unit callbacks: hands each call to the binding with its source id. */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    final Listener mListener;
    final int mSourceId;

    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
