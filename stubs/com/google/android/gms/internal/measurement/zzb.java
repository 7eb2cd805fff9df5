// Stand-in for measurement's event evaluator (merged library internal): renames events by its rules.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzb {
    public final Map<String, String> renames = new HashMap<>();
    final State state = new State();

    public static class State {
        zzad original, current;
        public final List<zzad> created = new ArrayList<>();

        public zzad zzb() {
            return current;
        }

        public List<zzad> zzc() {
            return created;
        }
    }

    public boolean zza(zzad event) throws zzc {
        if (event.zzb() == null) {
            throw new zzc("Event has no name");
        }
        String renamed = renames.get(event.zzb());
        state.original = event;
        state.current = renamed == null ? event : new zzad(renamed, event.timestamp, event.params);
        state.created.clear();
        return true;
    }

    public State zza() {
        return state;
    }

    public boolean zzc() {
        return !state.created.isEmpty();
    }

    public boolean zzd() {
        return state.current != state.original;
    }
}
