package uni.UNIC03C17A

// The images the templates import, as the compiler names them (default__N): paths under /static.

// Page and nav backgrounds: light (pages and profile-nav), dark page, dark profile-nav.
val default__2 = "/static/bg/light.png"
val default__41 = "/static/bg/dark.png"
val default__1 = "/static/bg/nav-dark.png"
// Launch page (pages/index/main): clock screen, progress track ends and runner, mail screen, letter.
val default__18 = "/static/index/bg.png"
val default__19 = "/static/index/mailbox.png"
val default__20 = "/static/index/sender.png"
val default__21 = "/static/index/envelope.png"
val default__22 = "/static/index/mail-bg.png"
val default__24 = "/static/index/letter.png"
val default__25 = "/static/index/letter-title.png"
// The app logo (mail popup, announcement header).
val default__23 = "/static/logo.png"
// Called first thing in the launch page's handleClick, before its progress check; nothing there
// uses what it does, so it does nothing.
val default__27: () -> Unit = fun() {}
// Avatars: the user's fallback and the AI's.
val default__28 = "/static/avatar-self.png"
val default__29 = "/static/avatar-ai.png"
val default__30 = "/static/login/bg.png"
// Drawn behind the AI's ("left") chat bubbles.
val Default__31 = "/static/chat/bubble-bg.png"
val default__32 = "/static/chat/breathe.png"
// The seven tips of the chat page's first-run prompt, in order.
val default__34 = "/static/chat/prompt-1.png"
val default__35 = "/static/chat/prompt-2.png"
val default__36 = "/static/chat/prompt-3.png"
val default__37 = "/static/chat/prompt-4.png"
val default__38 = "/static/chat/prompt-5.png"
val default__39 = "/static/chat/prompt-6.png"
val default__40 = "/static/chat/prompt-7.png"
// pages/chat/main: the memory and profile buttons, the central chat button, the background.
val default__42 = "/static/chat/btn-memory.png"
val default__43 = "/static/chat/btn-profile.png"
val default__44 = "/static/chat/btn-chat.png"
val default__45 = "/static/chat/main-bg.png"
// The naming popup: its panel, input and name-option backgrounds.
val default__46 = "/static/chat/name-popup-bg.png"
val default__47 = "/static/chat/name-input-bg.png"
val default__48 = "/static/chat/name-option-bg.png"
// The memory detail popup: card, quote mark, title underline.
val default__49 = "/static/memory/card-bg.png"
val default__50 = "/static/memory/quote.png"
val default__51 = "/static/memory/title-line.png"
// The feedback page header: icon, corner mark, banner (light/dark), title plate (light/dark).
val default__52 = "/static/feedback/icon.png"
val default__53 = "/static/feedback/deco.png"
val default__54 = "/static/feedback/banner.png"
val default__55 = "/static/feedback/banner-dark.png"
val default__56 = "/static/feedback/title-dark.png"
val default__57 = "/static/feedback/title.png"
