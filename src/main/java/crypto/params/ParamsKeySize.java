/*
 * Holds a Params value and an int key size, written through static setters that take the target
 * instance and read back through getters. A single default instance is built at class load and
 * passed to de.z_2.v, and newBuilder, parseFrom and the Builder all start from it. The dispatch
 * method p answers each request kind with a fresh instance, a builder, the field-name table, the
 * default instance or a parser that is created once under a class lock.
 */
package crypto.params;

import de.a1_2;
import de.f1_2;
import de.t0_2;

import java.util.Objects;

public final class ParamsKeySize
    extends de.z_2<ParamsKeySize, ParamsKeySize.Builder>
    implements t0_2
{
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    
    public static final int PARAMS_FIELD_NUMBER = 1;

    /**
     * Shared empty instance, so every getDefaultInstance call returns the same object.
     */
    private static final ParamsKeySize DEFAULT_INSTANCE;

    private int keySize_;

    private Params params_;

    static
    {
        ParamsKeySize self = new ParamsKeySize();
        DEFAULT_INSTANCE = self;
        de.z_2.v(ParamsKeySize.class, self);
    }

    public static ParamsKeySize.Builder newBuilder()
    {
        return (ParamsKeySize.Builder)(DEFAULT_INSTANCE.n());
    }

    public static ParamsKeySize parseFrom(de.i_2 pg, de.q_2 extReg)
        throws de.c0_2
    {
        return de.z_2.s(DEFAULT_INSTANCE, pg, extReg);
    }

    public static ParamsKeySize getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    
    /**
     * Null is rejected in setParamsValue, so params_ stays null only while it has never been set.
     */
    public static void setParams(ParamsKeySize paramsKs, Params value)
    {
        paramsKs.setParamsValue(value);
    }

    /**
     * Any int is stored unchanged; there is no range check.
     */
    public static void setKeySize(ParamsKeySize paramsKs, int value)
    {
        paramsKs.keySize_ = value;
    }

    public int getKeySize()
    {
        return this.keySize_;
    }

    /**
     * An unset params_ comes back as Params' default instance, so this getter never returns null.
     */
    public Params getParams()
    {
        Params localKp = this.params_;
        return localKp == null ? Params.getDefaultInstance() : localKp;
    }

    @Override
    public final Object p(de.z_2.f_2 method, Object arg0, Object arg1)
    {
        de.f1_2 objInfo;
        de.a1_2 parser;

    	switch (method)
        {
            case NEW_MUTABLE_INSTANCE:   return new ParamsKeySize();
            case NEW_BUILDER:            return new Builder();
            case BUILD_MESSAGE_INFO:
            {
                 // must match the field names declared above
                 Object[] fields = { "params_", "keySize_" };
                 // The names are listed in the order of their FIELD_NUMBER constants, params_ (1)
                 // before keySize_ (2).
                 objInfo = new f1_2(DEFAULT_INSTANCE, "", fields);
                 return objInfo;
            }
            case GET_DEFAULT_INSTANCE:   return DEFAULT_INSTANCE;
            case GET_PARSER:
            {
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // again under the class lock, so two racing threads still create only one parser.
                if ((parser = PARSER) != null)
                    return parser;
                synchronized (ParamsKeySize.class)
                {
                    if ((parser = PARSER) != null)
                        return parser;
                    parser = new de.z_2.b_2<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                    return parser;
                }
            }
            // Always reports 1, and the matching SET request stores nothing.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Any request kind not handled above ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Filled lazily by the GET_PARSER case; volatile so the unlocked read sees a fully built
     * parser.
     */
    private static volatile a1_2<ParamsKeySize> PARSER;

    private void setParamsValue(Params value)
    {
        Objects.requireNonNull(value);
        this.params_ = value;
    }

    public static final class Builder
        extends de.z_2.a_2<ParamsKeySize, Builder>
        implements t0_2
    {
        public Builder()
        {
            super(ParamsKeySize.getDefaultInstance());
        }
    }
    
}
