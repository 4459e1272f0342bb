package app.measurement;

/** A list field that stores primitives unboxed. */
public interface PrimitiveProtoList extends ProtoList {
}
