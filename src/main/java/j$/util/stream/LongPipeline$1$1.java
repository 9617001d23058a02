/*
 * Acts as a single downstream sink for several long-stream operations: each constructor stores its
 * pipeline object in owner plus a fixed classId, and accept and begin switch on that id. Values
 * come in through accept, are converted, mapped, expanded, tested or observed with the owner's
 * val$mapper, and then go to the inherited downstream sink.
 */
package j$.util.stream;

import j$.lang.Iterable$_EL$$IA$1;
import j$.lang.Iterable$_EL$$IA$2;
import j$.lang.Iterable$_EL$$IA$3;
import j$.util.function.LongConsumer;
import j$.util.function.LongFunction;
import j$.util.function.LongUnaryOperator;
import j$.wrappers.$r8$wrapper$java$util$function$IntPredicate$_V_WRP;

class LongPipeline$1$1 extends Sink$ChainedLong {
    // Selects which pipeline operation this shared sink class performs
    public final int classId;
    /**
     * Pipeline stage whose val$mapper supplies the function; each case casts it to a different
     * IntPipeline type, so it must match the type the constructor received.
     */
    final Object owner;

    @Override
    public void accept(long value) {
        switch (classId) {
            case 0:
                // Case 0 only widens each long to a double; no mapper is used.
                downstream.accept((double) value);
                return;
            case 1:
                downstream.accept(((LongUnaryOperator) ((IntPipeline$5) owner).val$mapper).applyAsLong(value));
                return;
            case 2:
                downstream.accept(((LongFunction) ((IntPipeline$4) owner).val$mapper).apply(value));
                return;
            case 3:
                downstream.accept((($r8$wrapper$java$util$function$IntPredicate$_V_WRP) ((IntPipeline$3) owner).val$mapper)
                        .applyAsInt(value));
                return;
            case 4:
                downstream.accept((($r8$wrapper$java$util$function$IntPredicate$_V_WRP) ((IntPipeline$6) owner).val$mapper)
                        .applyAsDouble(value));
                return;
            case 5:
                {
                    // Case 5 expands one value into a whole LongStream; a null result contributes
                    // no elements.
                    LongStream stream = (LongStream) ((LongFunction) ((IntPipeline$5) owner).val$mapper).apply(value);
                    if (stream != null) {
                        try {
                            // Each element of the inner stream is handed, sequentially, to a
                            // lambda built from this sink.
                            stream.sequential_2().forEach(new LongPipeline$$ExternalSyntheticLambda7(this));
                        } catch (Throwable e) {
                            // If traversal throws, the inner stream is still closed, and any close
                            // failure is attached as suppressed so the original error is the one
                            // rethrown.
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                    }
                    if (stream != null) {
                        stream.close();
                    }
                    return;
                }
            case 6:
                // Case 6 forwards the value unchanged only when the mapper's test returns true.
                if ((($r8$wrapper$java$util$function$IntPredicate$_V_WRP) ((IntPipeline$5) owner).val$mapper).test(value)) {
                    downstream.accept(value);
                }
                return;
            // Case 7 runs the mapper as a side effect, then forwards the original value unchanged.
            default:
                ((LongConsumer) ((IntPipeline$5) owner).val$mapper).accept(value);
                downstream.accept(value);
                return;
        }
    }

    @Override
    public void begin(long size) {
        switch (classId) {
            // Flat-mapping and filtering change how many values come out, so downstream receives
            // -1 instead of the incoming size.
            case 5:
                downstream.begin(-1L);
                return;
            case 6:
                downstream.begin(-1L);
                return;
            default:
                downstream.begin(size);
                return;
        }
    }

    public LongPipeline$1$1(IntPipeline$6 pipeline, Sink sink) {
        super(sink);
        this.classId = 4;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$4 pipeline, Sink sink) {
        super(sink);
        this.classId = 2;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$3 pipeline, Sink sink) {
        super(sink);
        this.classId = 3;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$2 pipeline, Sink sink) {
        super(sink);
        this.classId = 0;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$5 pipeline, Sink sink) {
        super(sink);
        this.classId = 1;
        this.owner = pipeline;
    }

    /**
     * The third parameter's type only selects which overload runs; the same holds for the next two
     * constructors.
     */
    public LongPipeline$1$1(IntPipeline$5 pipeline, Sink sink, Iterable$_EL$$IA$1 marker) {
        super(sink);
        this.classId = 5;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$5 pipeline, Sink sink, Iterable$_EL$$IA$2 marker) {
        super(sink);
        this.classId = 6;
        this.owner = pipeline;
    }

    public LongPipeline$1$1(IntPipeline$5 pipeline, Sink sink, Iterable$_EL$$IA$3 marker) {
        super(sink);
        this.classId = 7;
        this.owner = pipeline;
    }
}
