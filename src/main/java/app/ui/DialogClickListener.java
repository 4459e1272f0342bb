/*
 * Dispatches dialog button taps by kind. Kinds 0 to 3 all dismiss a Dialog and then call a() on
 * the stored a_2 listener. Kind 4, set by the second constructor, applies the selected quality
 * option to the player. It rebuilds the track override map from the current one and applies it
 * through the track selector. It then passes qualityOption.f to the adapter's r and closes the C0
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import gs.e0_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ka.m_2;

import na.t_2;

import pd.n_2;

import v9.g0_2;

import xr.a_2;

import y8.d0_2;
import y8.n1_2;
import y8.w0_2;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Typed as Object because the two constructors store different pairs; onClick casts them back
     * according to kind.
     */
    public final Object dialog;
    public final Object listener;
    public final int kind;

    /**
     * kind must be 0 to 3 here; any other value reaches the default branch, which casts these
     * fields to the kind-4 types.
     */
    public DialogClickListener(Dialog dialog, a_2 listenerCancel, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listenerCancel;
    }

    public DialogClickListener(com.google.android.exoplayer2.ui.d_2.l_2 that, com.google.android.exoplayer2.ui.d_2.k_2 qualityOption) {
        this.kind = 4;
        this.dialog = that;
        this.listener = qualityOption;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                Dialog dialog = (Dialog) this.dialog;
                a_2 listenerOk = (a_2) this.listener;
                e0_2.g(dialog, "$dialog");
                e0_2.g(listenerOk, "$listenerOk");
                dialog.dismiss();
                listenerOk.a();
                break;
            case 1:
                dialog = (Dialog) this.dialog;
                a_2 listenerCancel = (a_2) this.listener;
                e0_2.g(dialog, "$dialog");
                e0_2.g(listenerCancel, "$listenerCancel");
                dialog.dismiss();
                listenerCancel.a();
                break;
            case 2:
                dialog = (Dialog) this.dialog;
                listenerOk = (a_2) this.listener;
                e0_2.g(dialog, "$dialog");
                e0_2.g(listenerOk, "$listenerOk");
                dialog.dismiss();
                listenerOk.a();
                break;
            case 3:
                dialog = (Dialog) this.dialog;
                listenerOk = (a_2) this.listener;
                e0_2.g(dialog, "$dialog");
                e0_2.g(listenerOk, "$listenerOk");
                dialog.dismiss();
                listenerOk.a();
                break;
            default:
                com.google.android.exoplayer2.ui.d_2.l_2 adapter = (com.google.android.exoplayer2.ui.d_2.l_2) this.dialog;
                com.google.android.exoplayer2.ui.d_2.k_2 qualityOption = (com.google.android.exoplayer2.ui.d_2.k_2) this.listener;
                // With no player nothing is applied and the dialog stays open.
                w0_2 player = adapter.this$0.h0;
                if (player != null) {
                    m_2 trackSelector = player.U();
                    ka.l_2 currentOverrides = trackSelector.M;
                    n1_2 tracksInfo = qualityOption.a;
                    int groupIndex = qualityOption.b;
                    ka.l_2.b_2 override = new ka.l_2.b_2(qualityOption.d, pd.m_2.w(Integer.valueOf(qualityOption.e)));
                    n_2 overrideMap = currentOverrides.a;
                    // The current map is copied, so edits happen on a new HashMap and the map held
                    // by currentOverrides is left as it was.
                    HashMap map = new HashMap<>(overrideMap);
                    int groupType = tracksInfo.a.get(groupIndex).c;
                    d0_2[] formats = override.a.b;
                    int i = 0;
                    // trackType comes from the first format of the new override and is matched
                    // against the first format of each existing entry. For example, if entries of
                    // types A and B exist and the new override is type A, only the B entry is left
                    // before the new one is put.
                    int trackType = t_2.h(formats[0].B);
                    // Existing overrides of the same track type are replaced by the new one.
                    Iterator iterator = map.values().iterator();
                    while (iterator.hasNext()) {
                        if (t_2.h(((ka.l_2.b_2) iterator.next()).a.b[0].B) == trackType) {
                            iterator.remove();
                        }
                    }
                    map.put(override.a, override);
                    pd.m_2<n1_2.a_2> groups = tracksInfo.a;
                    // Other groups of the same type get an empty override.
                    for (; i < groups.size(); i++) {
                        n1_2.a_2 group = groups.get(i);
                        // Example: groups whose c values are x, y, x with groupIndex 0 give group
                        // 2 an empty entry; group 1 and the selected group are left alone.
                        if (i != groupIndex && group.c == groupType) {
                            g0_2 trackGroup = group.a;
                            ka.l_2.b_2 emptyOverride = new ka.l_2.b_2(trackGroup, (List) pd.d0_2.e);
                            map.put(emptyOverride.a, emptyOverride);
                        }
                    }
                    ka.l_2 newOverrides = new ka.l_2(map, null);
                    w0_2 player2 = adapter.this$0.h0;
                    Objects.requireNonNull(player2);
                    player2.w(trackSelector.b().f(newOverrides).a());
                    // The adapter and the C0 dialog are updated only after the player has received
                    // the new parameters.
                    adapter.r(qualityOption.f);
                    adapter.this$0.C0.dismiss();
                }
                break;
        }
    }
}
