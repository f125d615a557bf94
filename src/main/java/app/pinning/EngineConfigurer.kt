package app.pinning

import en.z_2
import gl.c_2

class EngineConfigurer(val pinning: z_2) : (c_2) -> Unit {
    override fun invoke(engine: c_2) {
        // Hands the prebuilt pinning module to the engine unchanged.
        engine.g(pinning)
    }
}
