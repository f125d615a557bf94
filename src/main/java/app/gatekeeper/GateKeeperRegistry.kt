package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // A fresh map replaces the app's previous set whole. Duplicate names keep the last entry.
        val list = ConcurrentHashMap<String, GateKeeper>()

        for (k in gateKeeperList) {
            list[k.name] = k
        }

        this.gateKeepers[appId] = list
    }

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Null means the app was never set. An empty list means it has no flags.
        val gate = gateKeepers[appId] ?: return null
        val list = ArrayList<GateKeeper>(gate.size)

        for ((_, r) in gate) {
            list.add(r)
        }

        return list
    }
}
