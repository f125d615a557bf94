/*
 * Stores gate lists per app id in concurrent maps. setGateKeepers fills a fresh name-keyed map
 * before putting it in, so a later gate with a duplicate name replaces the earlier one and readers
 * never see a half-filled set. getGateKeepers returns null for an unknown app, otherwise a new
 * list in no set order.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersByName = ConcurrentHashMap<String, GateKeeper>()

        for (gateKeeper in gateKeeperList) {
            gateKeepersByName[gateKeeper.name] = gateKeeper
        }

        this.gateKeepers[appId] = gateKeepersByName
    }

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepersByName = gateKeepers[appId] ?: return null
        val list = ArrayList<GateKeeper>(gateKeepersByName.size)

        for ((_, gateKeeper) in gateKeepersByName) {
            list.add(gateKeeper)
        }

        return list
    }
}
