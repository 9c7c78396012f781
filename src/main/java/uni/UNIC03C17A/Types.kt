/*
 * Plain data shapes for parsed server replies and component inputs, all UTSObject subclasses, with
 * JsonNotNull on the fields a reply must carry.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

// Lifetimes in seconds, as the server issues them; User.setToken stores them 5 shorter.
open class Token (
    @JsonNotNull
    var token: String,
    @JsonNotNull
    var expire: Number,
    @JsonNotNull
    var refreshToken: String,
    @JsonNotNull
    var refreshExpire: Number,
): UTSObject()
open class CodeResponse (
    @JsonNotNull
    var requestId: String,
): UTSObject()
// The moderation result; 200 = pass.
open class Res (
    var code: Number? = null,
): UTSObject()
/**
 * memoryData is nullable, so a reply without it still parses.
 */
open class MemoryResponse (
    var memoryData: String? = null,
): UTSObject()
/**
 * SearchItem is only an alias, so any UTSJSONObject passes as one.
 */
typealias SearchItem = UTSJSONObject
open class SearchChangeEvent (
    var searchText: String,
): UTSObject()
open class FormData (
    var nickName: String,
): UTSObject()
open class PromptItem (
    var title: String,
    var desc: String,
    var image: String,
): UTSObject()
open class ClSelectOption (
    var label: String,
    var value: String,
): UTSObject()
