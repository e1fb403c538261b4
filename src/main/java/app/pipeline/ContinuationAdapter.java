package app.pipeline;

import androidx.core.util.Consumer;

import datastore.DataStoreImpl;
import datastore.Final;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationAdapter implements FlowCollector {
    public final Object target;
    public final int kind;

    public ContinuationAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 hands the value to the target and finishes at once. Other kinds cast the target to
     * DataStoreImpl and may suspend. COROUTINE_SUSPENDED is passed back unchanged so the caller
     * suspends too.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                ((Consumer) this.target).accept(obj);
                return Unit.INSTANCE;
            default:
                result = ((DataStoreImpl) this.target).inMemoryCache.getCurrentState() instanceof Final ? Unit.INSTANCE : DataStoreImpl.readDataAndUpdateCache((DataStoreImpl) this.target, true, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
