/*
 * Holds one audit check flag, which stays false unless set when constructed.
 */
package com.app.base.data.models

data class CheckAudit(
    val Check: Boolean = false
)
