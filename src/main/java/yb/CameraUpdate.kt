package yb

import com.google.android.gms.dynamic.IObjectWrapper

/** A camera move made by the maps camera-update factory, of the given kind. */
class CameraUpdate(val wrapper: IObjectWrapper, val kind: Int)
