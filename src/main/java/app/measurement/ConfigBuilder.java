/*
 * Chainable builder over a message object kept in the inherited field b, with setters, clear
 * methods and getters. Each mutator casts b to n0_2 and hands it, plus any argument, to a static
 * n0_2 helper, then returns this. Before that, each mutator checks the inherited flag c: when it
 * is set, m() runs and c is cleared, so the step happens before the write and is skipped while c
 * stays false. Getters read b directly without that step. Nested records arrive either as ready
 * values or as builders whose j() result is cast before it is stored.
 */
package app.measurement;

import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends com.google.android.gms.internal.measurement.f1_2 implements MessageOrBuilder {
    /**
     * The superclass receives the value from n0_2.G1(), which is the b that every method below
     * casts back to n0_2.
     */
    public ConfigBuilder() {
        super(com.google.android.gms.internal.measurement.n0_2.G1());
    }

    public final ConfigBuilder setString1(String value) {
        // This guard is shared by every mutator: m() must run before the helper receives b, and
        // clearing c lets later calls in a chain skip it.
        if (c) {
            m();
            c = false;
        }
        // The string is passed on exactly as given, so any null or empty handling is left to
        // helper s0.
        com.google.android.gms.internal.measurement.n0_2.s0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Clear methods keep the same guard as setters but take no argument, so there is nothing here
     * to validate.
     */
    public final ConfigBuilder clearField1() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.x0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * The long is forwarded without range checks, so any value from Long.MIN_VALUE to
     * Long.MAX_VALUE reaches helper d0.
     */
    public final ConfigBuilder setLong1(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.d0((com.google.android.gms.internal.measurement.n0_2) b, value);
        // Returning this allows chaining: in new ConfigBuilder().setString1("a").setLong1(5L),
        // only the first call can find c set, so m() runs at most once.
        return this;
    }

    public final ConfigBuilder clearField2() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.g0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Each string setter is tied to its own helper (N0 here, s0 for setString1), so moving code
     * between methods must keep each pairing.
     */
    public final ConfigBuilder setString2(String value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.N0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * The guard has to stay ahead of the helper call here too; with it removed, the helper would
     * receive b before m() ran.
     */
    public final ConfigBuilder clearField3() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.a0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    // Always ends with a NullPointerException.
    public final ConfigBuilder placeholder() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2 message = (com.google.android.gms.internal.measurement.n0_2) b;
        int fieldValue = com.google.android.gms.internal.measurement.n0_2.zza;
        throw null;
    }

    public final ConfigBuilder clearField4() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.M0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Same shape as setLong1 but routed to helper P, so the two long setters reach different
     * helpers.
     */
    public final ConfigBuilder setLong2(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.P((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField5() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.J0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * The long value reaches helper F0 unchanged; negative values are not rejected at this level.
     */
    public final ConfigBuilder setLong3(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.F0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField6() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.H0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Passes the string to helper y0 after the guard; nothing in this method trims or checks it.
     */
    public final ConfigBuilder setString3(String value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.y0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField7() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.Y((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * index picks a slot in a repeated record field. builder.j() is evaluated after the guard and
     * cast to i0_2, so a null builder throws NullPointerException and a j() result of another type
     * throws ClassCastException here.
     */
    public final ConfigBuilder setRecord1(int index, ItemBuilder builder) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.L((com.google.android.gms.internal.measurement.n0_2) b, index, (com.google.android.gms.internal.measurement.i0_2) builder.j());
        return this;
    }

    public final ConfigBuilder clearField8() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.v0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * The argument goes to helper l0 as is; this method adds no check of its own.
     */
    public final ConfigBuilder setString4(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.l0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    public final ConfigBuilder clearField9() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.o0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Forwards to helper h0 with the same guard-then-delegate order as the other setters.
     */
    public final ConfigBuilder setString5(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.h0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    public final ConfigBuilder setLong4(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.V((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder setString6(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.f0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * A primitive boolean cannot be null, so both true and false go straight to helper Z.
     */
    public final ConfigBuilder setBoolean1(boolean value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.Z((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder setString7(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.L0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Reads b without the c guard, so a getter called before any mutator sees b without m() having
     * run.
     */
    public final int getInt1() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).o1();
    }

    public final ConfigBuilder clearField10() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.K0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Forwarded to helper I0 unchanged, in the same way as the other long setters.
     */
    public final ConfigBuilder setLong5(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.I0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder setLong6(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.G0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField11() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.n0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * The string reaches helper X as given after the guard.
     */
    public final ConfigBuilder setString8(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.X((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * The int is forwarded as given; negative numbers are not filtered out here.
     */
    public final ConfigBuilder setInt1(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.K((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Like setBoolean1, but routed to helper i0.
     */
    public final ConfigBuilder setBoolean2(boolean value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.i0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder setString9(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.u0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Long setter bound to helper E0; it returns this, so it can sit anywhere in a chain.
     */
    public final ConfigBuilder setLong7(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.E0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder setInt2(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.Q0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Bound to helper D0; the guard runs first, as in every mutator.
     */
    public final ConfigBuilder setLong8(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.D0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField12() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.W((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Unlike setRecord1, this takes an already built r0_2 value, so no j() call and no cast
     * happen; the value and its index are passed as given.
     */
    public final ConfigBuilder setRecord2(int index, com.google.android.gms.internal.measurement.r0_2 value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.A0((com.google.android.gms.internal.measurement.n0_2) b, index, value);
        return this;
    }

    public final ConfigBuilder setString10(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.P0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Reads the r0_2 at index through H1 on b; index range handling belongs to that method.
     */
    public final com.google.android.gms.internal.measurement.r0_2 getRecord1(int index) {
        return ((com.google.android.gms.internal.measurement.n0_2) b).H1(index);
    }

    /**
     * A plain read from b, without the guard that mutators run.
     */
    public final String getString1() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).J1();
    }

    public final String getString2() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).y();
    }

    /**
     * Wraps the list from G() in a read-only view: add or remove through it throws
     * UnsupportedOperationException, while changes to the underlying list stay visible through the
     * view.
     */
    public final List getList1() {
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.n0_2) b).G());
    }

    /**
     * Same read-only view as getList1, this time over the list from H().
     */
    public final List getList2() {
        return Collections.unmodifiableList(((com.google.android.gms.internal.measurement.n0_2) b).H());
    }

    public final int getInt2() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).s1();
    }

    public final long getLong1() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).x1();
    }

    /**
     * The int goes to helper z0 after the guard.
     */
    public final ConfigBuilder setInt3(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.z0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Reads through B1 on b without triggering m().
     */
    public final long getLong2() {
        return ((com.google.android.gms.internal.measurement.n0_2) b).B1();
    }

    /**
     * Returns the i0_2 at index through E1, the same type that setRecord1 and setRecord3 store
     * from ItemBuilder.j().
     */
    public final com.google.android.gms.internal.measurement.i0_2 getRecord2(int index) {
        return ((com.google.android.gms.internal.measurement.n0_2) b).E1(index);
    }

    public final ConfigBuilder setInt4(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.C0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * The iterable reaches helper j0 exactly as given; this method neither copies it nor checks
     * element types, so a wrong element type can only fail inside the helper.
     */
    public final ConfigBuilder addAllIterable1(Iterable iterable) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.j0((com.google.android.gms.internal.measurement.n0_2) b, iterable);
        return this;
    }

    public final ConfigBuilder setString11(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.M((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Same pass-through as addAllIterable1, bound to helper t0.
     */
    public final ConfigBuilder addAllIterable2(Iterable iterable) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.t0((com.google.android.gms.internal.measurement.n0_2) b, iterable);
        return this;
    }

    public final ConfigBuilder setLong9(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.I((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Same pass-through, bound to helper N; a null iterable is not caught at this level.
     */
    public final ConfigBuilder addAllIterable3(Iterable iterable) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.N((com.google.android.gms.internal.measurement.n0_2) b, iterable);
        return this;
    }

    public final ConfigBuilder setString12(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.T((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * The last of the bulk adders, bound to helper w0.
     */
    public final ConfigBuilder addAllIterable4(Iterable iterable) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.w0((com.google.android.gms.internal.measurement.n0_2) b, iterable);
        return this;
    }

    public final ConfigBuilder setString13(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.b0((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Non-indexed counterpart of setRecord1: the cast j() result goes to helper O without a slot
     * index.
     */
    public final ConfigBuilder setRecord3(ItemBuilder builder) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.O((com.google.android.gms.internal.measurement.n0_2) b,
                (com.google.android.gms.internal.measurement.i0_2) builder.j());
        return this;
    }

    public final ConfigBuilder setString14(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.S((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Builder form of setRecord5: both end in helper B0, so this call and setRecord5 given the
     * r0_2 cast from builder.j() pass B0 the same value.
     */
    public final ConfigBuilder setRecord4(EntryBuilder builder) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.B0((com.google.android.gms.internal.measurement.n0_2) b,
                (com.google.android.gms.internal.measurement.r0_2) builder.j());
        return this;
    }

    public final ConfigBuilder setString15(String str) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.U((com.google.android.gms.internal.measurement.n0_2) b, str);
        return this;
    }

    /**
     * Takes a ready r0_2; unlike setRecord4, no builder or j() call is involved.
     */
    public final ConfigBuilder setRecord5(com.google.android.gms.internal.measurement.r0_2 value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.B0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * The int goes to helper m0 after the guard.
     */
    public final ConfigBuilder setInt5(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.m0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField13() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.c0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Forwarded to helper e0 with the usual guard.
     */
    public final ConfigBuilder setInt6(int value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.e0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField14() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.k0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Long setter bound to helper Q.
     */
    public final ConfigBuilder setLong10(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.Q((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    public final ConfigBuilder clearField15() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.O0((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }

    /**
     * Long setter bound to helper p0; the value is not range-checked.
     */
    public final ConfigBuilder setLong11(long value) {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.p0((com.google.android.gms.internal.measurement.n0_2) b, value);
        return this;
    }

    /**
     * Like every clear method, it returns this, so a clear can sit in the middle of a setter
     * chain.
     */
    public final ConfigBuilder clearField16() {
        if (c) {
            m();
            c = false;
        }
        com.google.android.gms.internal.measurement.n0_2.J((com.google.android.gms.internal.measurement.n0_2) b);
        return this;
    }
}
