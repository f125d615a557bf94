// Stand-in for the vendor bot-defence SDK's challenge outcome (com.evreren.mobile_sdk.EvreRenChallengeResult).
package com.evreren.mobile_sdk

enum class EvreRenChallengeResult { SOLVED, CANCELLED }
