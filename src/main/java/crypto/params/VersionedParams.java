/*
 * Holds an int version and a RecyclerBindingBase value, set through static setters that take the
 * target instance and read through getters. A default instance is made once at class load and
 * registered with de.z_2.v, and newBuilder, parseFrom and the Builder all start from it. The
 * dispatch method p serves new instances, builders, the field-name table, the default instance and
 * a lazily built parser guarded by a class lock.
 */
package crypto.params;

import de.a1_2;
import de.f1_2;
import de.t0_2;

import java.util.Objects;

public final class VersionedParams
    extends de.z_2<VersionedParams, VersionedParams.Builder>
    implements t0_2
{
    public static final int PARAMS_FIELD_NUMBER = 2;
    
    public static final int VERSION_FIELD_NUMBER = 1;

    private static final VersionedParams DEFAULT_INSTANCE;

    /**
     * Left null until setParams is called; getParams hides that by returning RecyclerBindingBase's
     * default instance.
     */
    private RecyclerBindingBase params_;

    private int version_;

    static
    {
        VersionedParams self = new VersionedParams();
        DEFAULT_INSTANCE = self;
        de.z_2.v(VersionedParams.class, self);
    }

    public static VersionedParams.Builder newBuilder()
    {
        return (VersionedParams.Builder)(DEFAULT_INSTANCE.n());
    }

    public static VersionedParams parseFrom(de.i_2 pg, de.q_2 extReg)
        throws de.c0_2
    {
        return de.z_2.s(DEFAULT_INSTANCE, pg, extReg);
    }

    public static VersionedParams getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    
    /**
     * No validation: any int, zero included, is stored as given.
     */
    public static void setVersion(VersionedParams versionedParams, int value)
    {
        versionedParams.version_ = value;
    }

    /**
     * Goes through setParamsValue, which throws on null before assigning, so a failed call leaves
     * params_ as it was.
     */
    public static void setParams(VersionedParams versionedParams, RecyclerBindingBase value)
    {
        versionedParams.setParamsValue(value);
    }

    public int getVersion()
    {
        return this.version_;
    }

    @Override
    public final Object p(de.z_2.f_2 method, Object arg0, Object arg1)
    {
        de.f1_2 objInfo;
        de.a1_2 parser;

    	switch (method)
        {
            case NEW_MUTABLE_INSTANCE:   return new VersionedParams();
            case NEW_BUILDER:            return new Builder();
            case BUILD_MESSAGE_INFO:
            {
                 // must match the field names declared above
                 Object[] fields = { "version_", "params_" };
                 // Names appear in FIELD_NUMBER order, version_ (1) then params_ (2).
                 objInfo = new f1_2(DEFAULT_INSTANCE, "", fields);
                 return objInfo;
            }
            case GET_DEFAULT_INSTANCE:   return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                // Fast path without locking; the second read inside the synchronized block stops
                // two threads from each creating a parser.
                if ((parser = PARSER) != null)
                    return parser;
                synchronized (VersionedParams.class)
                {
                    if ((parser = PARSER) != null)
                        return parser;
                    parser = new de.z_2.b_2<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                    return parser;
                }
            }
            // Always 1; the SET request is accepted and nothing is recorded.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Any request kind without a case lands here.
        throw new UnsupportedOperationException();
    }

    /**
     * Set once by GET_PARSER and read without a lock, which is why it is volatile.
     */
    private static volatile a1_2<VersionedParams> PARSER;

    public RecyclerBindingBase getParams()
    {
        // Copying the field into a local reads it only once, so the null test and the returned
        // value agree.
        RecyclerBindingBase localTp = this.params_;
        return localTp == null ? RecyclerBindingBase.getDefaultInstance() : localTp;
    }

    private void setParamsValue(RecyclerBindingBase value)
    {
        Objects.requireNonNull(value);
        this.params_ = value;
    }

    public static final class Builder
        extends de.z_2.a_2<VersionedParams, Builder>
        implements t0_2
    {
        /**
         * New builders begin from the shared default instance.
         */
        public Builder()
        {
            super(VersionedParams.getDefaultInstance());
        }
    }
    
}
