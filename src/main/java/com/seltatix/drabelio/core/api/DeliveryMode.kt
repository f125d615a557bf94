/*
 * Marker interface whose implementations can go through Java serialization.
 */
package com.seltatix.drabelio.core.api

import java.io.Serializable

interface DeliveryMode : Serializable
