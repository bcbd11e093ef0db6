/*
 * Holds app configuration that Gson parses from JSON, with @SerializedName mapping snake_case keys
 * such as "chat_cat" onto camelCase properties. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys missing from the JSON keep their defaults.
 */
package cn.garbevel.bxtapp.data.model

import com.app.base.data.models.User
import com.google.gson.annotations.SerializedName

/**
 * appUpgrade, chatStreamConfig and modelShowTip are var, so they can be replaced after parsing;
 * isError has no annotation, so it binds to the key "isError".
 */
data class ConfigData(
    @SerializedName("chat_cat")
    val chatCat: List<ChatCat> = listOf(),
    val creation: List<CreationData> = listOf(),
    @SerializedName("personal_assistant")
    val personalAssistant: List<CardData> = listOf(),
    val subscription: SubscriptionInfo? = null,
    val user: User? = null,
    @SerializedName("start_guide")
    val startGuide: List<String>? = null,

    @SerializedName("app_upgrade")
    var appUpgrade: UpgradeData? = null,
    val sk: SerialKey? = null,
    val tags: List<CreatorTag> = listOf(),
    @SerializedName("assistant_tags")
    val assistantTags: List<CreatorTag> = emptyList(),
    @SerializedName("chat_switch")
    val chatSwitch: String = "",
    @SerializedName("app_view")
    val appView: AppView? = null,
    @SerializedName("start_page")
    val startPage: StartPage? = null,
    @SerializedName("vip_explain")
    val vipExplain: VipExplain = VipExplain(),
    @SerializedName("chat_stream")
    var chatStreamConfig: ChatStreamConfig = ChatStreamConfig(),
    @SerializedName("model_show_tip")
    var modelShowTip: ModelShowTip = ModelShowTip(),
    @SerializedName("assistant_custom_v1")
    val assistantCustom: AssistantCustom = AssistantCustom(),
    val isError: Boolean = false
)
