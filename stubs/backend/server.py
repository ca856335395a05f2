#!/usr/bin/env python3
"""A small stand-in for the REST backend of the "Frases Diárias" app.

It exists to run and test the app on this machine; it is NOT the real server. It serves the
endpoints of net/ApiService.kt under /api/ (the app's base URL is http://127.0.0.1:PORT/api/)
plus the published-version JSON at /versao.json, with in-memory state that is lost on exit.
Python 3 standard library only.

    python3 stubs/backend/server.py --port 8765 --invite CODE1 --invite CODE2

With --port 0 a free port is chosen. Once ready it prints one line
"listening on http://127.0.0.1:PORT/" to stdout. No mail is sent: password-reset uid/token pairs
are read back from GET /test/reset-tokens?email=... . Google sign-in is not checked with Google:
id tokens "test-google:<email>:<name>" stand in for real ones.
"""
import argparse
import base64
import calendar
import json
import re
import secrets
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

BACKGROUND_KEYS = [  # app/data/BackgroundCatalog.java: still images, then animated palettes
    "bg_sunrise", "bg_calm_lake", "bg_home_warm", "bg_open_road", "bg_sky_clouds",
    "bg_couple_sunset", "bg_ocean_waves", "bg_mountain_peak", "bg_forest_light", "bg_campfire",
    "bg_night_stars", "bg_default_mist", "anim_aurora", "anim_ocean", "anim_ember",
]
VISIBILITIES = ("private", "link_only", "shared", "public")
OPEN_VISIBILITIES = ("public", "link_only")  # visible to anyone who has the id
PAGE_SIZE = 20
MAX_PENDING_INVITES = 5
INVITE_TTL_MS = 14 * 24 * 3600 * 1000
RESET_TTL_MS = 3600 * 1000


class ApiError(Exception):
    def __init__(self, status, detail):
        super().__init__(detail)
        self.status = status
        self.body = detail if isinstance(detail, dict) else {"detail": detail}


# ---- time: epoch milliseconds inside, ISO-8601 UTC strings ("...T12:00:00.000Z") on the wire ----
_last_tick = 0


def tick():
    """Strictly increasing server clock in ms, so "changed since server_time" never misses a row."""
    global _last_tick
    _last_tick = max(int(time.time() * 1000), _last_tick + 1)
    return _last_tick


def iso(ms):
    return time.strftime("%Y-%m-%dT%H:%M:%S", time.gmtime(ms // 1000)) + ".%03dZ" % (ms % 1000)


_ISO = re.compile(r"^(\d{4})-(\d\d)-(\d\d)[T ](\d\d):(\d\d)(?::(\d\d)(?:\.(\d+))?)?(Z|[+-]\d\d:?\d\d)?$")


def parse_iso(s):
    m = _ISO.match(s.strip()) if isinstance(s, str) else None
    if not m:
        raise ValueError(s)
    y, mo, d, h, mi, sec, frac, tz = m.groups()
    secs = calendar.timegm((int(y), int(mo), int(d), int(h), int(mi), int(sec or 0)))
    if tz and tz != "Z":
        off = int(tz[1:3]) * 3600 + int(tz[-2:]) * 60
        secs -= off if tz[0] == "+" else -off
    return secs * 1000 + int((frac or "0")[:3].ljust(3, "0"))


def new_id():
    return str(uuid.uuid4())


# ---- input checks ----
REQUIRED = object()


def clean(obj, spec, where=""):
    """Checks a JSON object against [(name, kind, default)]; kind is str/opt/bool/ts/list."""
    if not isinstance(obj, dict):
        raise ApiError(400, {where or "body": ["Expected a JSON object."]})
    out, errors = {}, {}
    for name, kind, default in spec:
        v = obj.get(name, default)
        if v is REQUIRED:
            errors[name] = ["This field is required."]
        elif kind == "str" and not isinstance(v, str):
            errors[name] = ["Expected a string."]
        elif kind == "opt" and v is not None and not isinstance(v, str):
            errors[name] = ["Expected a string or null."]
        elif kind == "bool" and not isinstance(v, bool):
            errors[name] = ["Expected a boolean."]
        elif kind == "list" and not (isinstance(v, list) and all(isinstance(x, str) for x in v)):
            errors[name] = ["Expected a list of strings."]
        elif kind == "ts":
            try:
                v = iso(parse_iso(v))
            except ValueError:
                errors[name] = ["Expected an ISO-8601 date-time."]
        out[name] = v
    if errors:
        raise ApiError(400, {where: errors} if where else errors)
    return out


PHRASE_SPEC = [("id", "str", REQUIRED), ("text", "str", REQUIRED), ("background_key", "opt", None),
               ("visibility", "str", "private"), ("created_at", "ts", REQUIRED),
               ("updated_at", "ts", REQUIRED), ("deleted", "bool", False)]
SYNC_SPECS = {
    "groups": [("id", "str", REQUIRED), ("name", "str", REQUIRED), ("kind", "str", "custom"),
               ("created_at", "ts", REQUIRED), ("updated_at", "ts", REQUIRED), ("deleted", "bool", False)],
    "group_items": [("id", "str", REQUIRED), ("group_id", "str", REQUIRED), ("phrase_id", "str", REQUIRED),
                    ("added_at", "ts", REQUIRED), ("updated_at", "ts", REQUIRED), ("deleted", "bool", False)],
    "schedules": [("id", "str", REQUIRED), ("time", "str", REQUIRED), ("days", "str", "1234567"),
                  ("source_kind", "str", "collections"), ("group_uuids", "str", ""),
                  ("phrase_id", "opt", None), ("enabled", "bool", True), ("updated_at", "ts", REQUIRED),
                  ("deleted", "bool", False)],
}
SETTINGS_SPEC = [("phrase_font_size", "str", REQUIRED), ("updated_at", "ts", REQUIRED)]


class State:
    """All server data, in memory. Every request runs under self.lock."""

    def __init__(self, invite_codes, access_ttl):
        self.lock = threading.Lock()
        self.access_ttl_ms = int(access_ttl * 1000)
        self.users = {}           # id -> {id, email, password, display_name}
        self.access = {}          # token -> (user id, expires ms)
        self.refresh = {}         # token -> user id
        self.invites = {}         # id -> {id, code, email, owner, created, expires, redeemed, revoked}
        self.resets = []          # {uid, token, user, email, expires, used}
        self.phrases = {}         # id -> {row: PhraseDto fields minus author_name, upd, mtime}
        self.store = {}           # user id -> {"groups"|"group_items"|"schedules": {id: {row, upd, mtime}}}
        self.settings = {}        # user id -> {row: SettingsDto, upd}
        self.follows = set()      # (user id, phrase id)
        self.blocks = set()       # (blocker id, blocked id)
        self.shares = {}          # id -> {id, phrase, from, to, status, created, responded}
        self.stories = {}         # id -> {id, phrase, author, text, created, deleted}
        self.activity = []        # {id, user, kind, phrase, actor, story, share, created, seen, notified}
        for code in invite_codes:
            self.invites[new_id()] = {"code": code, "email": "", "owner": None, "created": tick(),
                                      "expires": None, "redeemed": None, "revoked": False}

    # ---- users and tokens ----
    def user_by_email(self, email):
        return next((u for u in self.users.values() if u["email"] == email), None)

    def issue(self, user):
        access, refresh = secrets.token_urlsafe(24), secrets.token_urlsafe(32)
        self.access[access] = (user["id"], time.time() * 1000 + self.access_ttl_ms)
        self.refresh[refresh] = user["id"]
        return {"access": access, "refresh": refresh, "user": self.user_dto(user)}

    def authenticate(self, header):
        token = header[7:].strip() if header and header.startswith("Bearer ") else None
        entry = self.access.get(token) if token else None
        if not entry or entry[1] < time.time() * 1000 or entry[0] not in self.users:
            raise ApiError(401, "Token em falta, inválido ou expirado.")
        return self.users[entry[0]]

    def user_dto(self, user):
        return {"id": user["id"], "email": user["email"], "display_name": user["display_name"],
                "avatar_url": ""}

    def brief(self, uid):
        user = self.users.get(uid)
        return {"id": uid, "display_name": user["display_name"] if user else ""}

    def blocked(self, a, b):
        return (a, b) in self.blocks or (b, a) in self.blocks

    def create_user(self, email, password, display_name):
        user = {"id": new_id(), "email": email, "password": password, "display_name": display_name}
        self.users[user["id"]] = user
        self.store[user["id"]] = {"groups": {}, "group_items": {}, "schedules": {}}
        self.liked_group(user["id"])  # every account starts with its "Guardadas" collection
        return user

    # ---- per-user synced rows ----
    def put_row(self, uid, kind, row, upd=None):
        now = tick()
        self.store[uid][kind][row["id"]] = {"row": row, "upd": parse_iso(row["updated_at"]) if upd is None else upd,
                                            "mtime": now}

    def liked_group(self, uid):
        groups = self.store[uid]["groups"]
        found = next((g["row"] for g in groups.values() if g["row"]["kind"] == "liked" and not g["row"]["deleted"]), None)
        if found:
            return found["id"]
        now = tick()
        row = {"id": new_id(), "name": "Guardadas", "kind": "liked", "created_at": iso(now),
               "updated_at": iso(now), "deleted": False}
        self.put_row(uid, "groups", row, now)
        return row["id"]

    def check_groups(self, uid, group_ids):
        groups = self.store[uid]["groups"]
        bad = [g for g in group_ids if g not in groups or groups[g]["row"]["deleted"]]
        if bad:
            raise ApiError(400, {"group_ids": ["Unknown collection: %s" % ", ".join(bad)]})

    def add_to_group(self, uid, group_id, phrase_id):
        items = self.store[uid]["group_items"]
        now = tick()
        old = next((i["row"] for i in items.values()
                    if i["row"]["group_id"] == group_id and i["row"]["phrase_id"] == phrase_id), None)
        if old and not old["deleted"]:
            return
        row = old or {"id": new_id(), "group_id": group_id, "phrase_id": phrase_id, "added_at": iso(now)}
        row.update(updated_at=iso(now), deleted=False)  # revives a tombstone under the same id
        self.put_row(uid, "group_items", row, now)

    def collected_phrase_ids(self, uid):
        groups = self.store[uid]["groups"]
        return {i["row"]["phrase_id"] for i in self.store[uid]["group_items"].values()
                if not i["row"]["deleted"] and i["row"]["group_id"] in groups
                and not groups[i["row"]["group_id"]]["row"]["deleted"]}

    # ---- phrases ----
    def can_see(self, uid, p):
        row = p["row"]
        if row["deleted"]:
            return False
        if row["author_id"] == uid:
            return True
        if self.blocked(uid, row["author_id"]):
            return False
        return (row["visibility"] in OPEN_VISIBILITIES
                or any(s["phrase"] == row["id"] and s["to"] == uid and s["status"] != "rejected"
                       for s in self.shares.values())
                or row["id"] in self.collected_phrase_ids(uid))

    def visible_phrase(self, uid, pid):
        p = self.phrases.get(pid)
        if not p or not self.can_see(uid, p):
            raise ApiError(404, "Mensagem não encontrada.")
        return p

    def phrase_dto(self, p):
        row = p["row"]
        return dict(row, author_name=self.brief(row["author_id"])["display_name"])

    def card(self, uid, p):
        row = p["row"]
        return {"id": row["id"], "text": row["text"], "background_key": row["background_key"],
                "visibility": row["visibility"], "author_id": row["author_id"],
                "author_name": self.brief(row["author_id"])["display_name"], "created_at": row["created_at"],
                "saved": row["id"] in self.collected_phrase_ids(uid),
                "is_following": (uid, row["id"]) in self.follows,
                "story_count": sum(1 for s in self.stories.values() if s["phrase"] == row["id"] and not s["deleted"])}

    def set_visibility(self, p, visibility):
        before = p["row"]["visibility"]
        now = tick()
        p["row"].update(visibility=visibility, updated_at=iso(now))
        p.update(upd=now, mtime=now)
        self.on_visibility_change(p, before)

    def on_visibility_change(self, p, before):
        """A phrase made public is announced to everyone once ("public_message")."""
        row = p["row"]
        if row["visibility"] != "public" or before == "public" or row["deleted"]:
            return
        if any(a["kind"] == "public_message" and a["phrase"] == row["id"] for a in self.activity):
            return
        for uid in self.users:
            if uid != row["author_id"] and not self.blocked(uid, row["author_id"]):
                self.add_activity(uid, "public_message", row["id"], row["author_id"])

    # ---- activity ----
    def add_activity(self, uid, kind, phrase_id, actor, story=None, share=None):
        self.activity.append({"id": new_id(), "user": uid, "kind": kind, "phrase": phrase_id, "actor": actor,
                              "story": story, "share": share, "created": tick(), "seen": None, "notified": False})

    def feed(self, uid):
        """The user's activity, newest first, without items whose phrase or actor is gone or blocked."""
        out = []
        for a in reversed(self.activity):
            p = self.phrases.get(a["phrase"])
            if (a["user"] == uid and a["actor"] in self.users and p and not p["row"]["deleted"]
                    and not self.blocked(uid, a["actor"])
                    and (a["story"] is None or not self.stories[a["story"]]["deleted"])
                    and (a["share"] is None or a["share"] in self.shares)):
                out.append(a)
        return out

    def unseen(self, uid):
        return sum(1 for a in self.feed(uid) if a["seen"] is None)

    def story_dto(self, uid, s):
        phrase_author = self.phrases[s["phrase"]]["row"]["author_id"]
        return {"id": s["id"], "text": s["text"], "author_name": self.brief(s["author"])["display_name"],
                "created_at": iso(s["created"]), "can_delete": uid in (s["author"], phrase_author)}

    def share_dto(self, s):
        return {"id": s["id"], "phrase_id": s["phrase"], "from_user": self.brief(s["from"]),
                "to_user": self.brief(s["to"]), "status": s["status"], "created_at": iso(s["created"]),
                "responded_at": iso(s["responded"]) if s["responded"] else None}

    def activity_dto(self, uid, a):
        return {"id": a["id"], "kind": a["kind"], "phrase": self.card(uid, self.phrases[a["phrase"]]),
                "story": self.story_dto(uid, self.stories[a["story"]]) if a["story"] else None,
                "share": self.share_dto(self.shares[a["share"]]) if a["share"] else None,
                "actor": self.brief(a["actor"]), "created_at": iso(a["created"]),
                "seen_at": iso(a["seen"]) if a["seen"] else None}

    def notify_dto(self, a):
        story = self.stories[a["story"]] if a["story"] else None
        return {"id": a["id"], "kind": a["kind"], "actor_name": self.brief(a["actor"])["display_name"],
                "phrase_id": a["phrase"], "phrase_text": self.phrases[a["phrase"]]["row"]["text"],
                "share_id": a["share"], "story_text": story["text"] if story else None,
                "created_at": iso(a["created"])}

    # ---- invites ----
    def invite_status(self, inv):
        if inv["revoked"]:
            return "revoked"
        if inv["redeemed"]:
            return "redeemed"
        if inv["expires"] and inv["expires"] < time.time() * 1000:
            return "expired"
        return "pending"

    def invite_dto(self, iid, inv):
        return {"id": iid, "code": inv["code"], "email": inv["email"], "status": self.invite_status(inv),
                "expires_at": iso(inv["expires"]) if inv["expires"] else None,
                "redeemed_at": iso(inv["redeemed"]) if inv["redeemed"] else None}


# ---------------------------------------------------------------------------------------------
# Endpoints. Each takes (state, request) and returns (status, JSON-able body).
# request: user (None on anonymous paths), body (dict), query (dict of lists), args (path groups).
# Endpoints that return nothing to the app answer 200 with a small JSON body, which Retrofit's
# Unit return type reads whatever its version (a 204 trips Retrofit before 2.10 on suspend funs).
# ---------------------------------------------------------------------------------------------
OK = {"detail": "ok"}
EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")


def check_password(password):
    if len(password) < 8:
        raise ApiError(400, {"password": ["A palavra-passe precisa de pelo menos 8 caracteres."]})


def register(st, rq):
    b = clean(rq.body, [("email", "str", REQUIRED), ("password", "str", REQUIRED),
                        ("display_name", "str", REQUIRED), ("invite_code", "str", REQUIRED)])
    email = b["email"].strip().lower()
    if not EMAIL.match(email):
        raise ApiError(400, {"email": ["Email inválido."]})
    if st.user_by_email(email):
        raise ApiError(400, {"email": ["Já existe uma conta com este email."]})
    check_password(b["password"])
    if not b["display_name"].strip():
        raise ApiError(400, {"display_name": ["Escolhe um nome a mostrar."]})
    code = b["invite_code"].strip().upper()
    invite = next((i for i in st.invites.values() if i["code"].upper() == code), None)
    if not invite or st.invite_status(invite) != "pending":
        raise ApiError(400, {"invite_code": ["Código de convite inválido ou já usado."]})
    invite["redeemed"] = tick()
    user = st.create_user(email, b["password"], b["display_name"].strip())
    return 201, st.issue(user)


def login(st, rq):
    b = clean(rq.body, [("email", "str", REQUIRED), ("password", "str", REQUIRED)])
    user = st.user_by_email(b["email"].strip().lower())
    if not user or user["password"] != b["password"]:
        raise ApiError(401, "Email ou palavra-passe incorretos.")
    return 200, st.issue(user)


def google_login(st, rq):
    # Stand-in for Google: no token is verified with Google. Only id tokens of the form
    # "test-google:<email>:<name>" are accepted; an unknown email gets a new account named <name>
    # (it has no password, so email login fails until a password reset sets one).
    token = clean(rq.body, [("id_token", "str", REQUIRED)])["id_token"]
    parts = token.split(":", 2)
    email = parts[1].strip().lower() if len(parts) == 3 else ""
    if parts[0] != "test-google" or not EMAIL.match(email):
        raise ApiError(401, "Token Google inválido.")
    user = st.user_by_email(email) or st.create_user(email, None, parts[2].strip() or email.split("@")[0])
    return 200, st.issue(user)


def refresh_token(st, rq):
    token = clean(rq.body, [("refresh", "str", REQUIRED)])["refresh"]
    uid = st.refresh.pop(token, None)  # rotated: the old refresh token is spent
    if uid not in st.users:
        raise ApiError(401, {"detail": "Token inválido ou expirado.", "code": "token_not_valid"})
    tokens = st.issue(st.users[uid])
    return 200, {"access": tokens["access"], "refresh": tokens["refresh"]}


def logout(st, rq):
    token = clean(rq.body, [("refresh", "str", REQUIRED)])["refresh"]
    if st.refresh.get(token) == rq.user["id"]:
        del st.refresh[token]
    st.access.pop(rq.token, None)
    return 200, OK


def request_reset(st, rq):
    email = clean(rq.body, [("email", "str", REQUIRED)])["email"].strip().lower()
    user = st.user_by_email(email)
    if user:
        # No mail can be sent from here: the uid and token are kept and a test reads them back
        # from GET /test/reset-tokens?email=... (see test_reset_tokens).
        uid = base64.urlsafe_b64encode(user["id"].encode()).decode().rstrip("=")
        st.resets.append({"uid": uid, "token": secrets.token_urlsafe(20), "user": user["id"], "email": email,
                          "expires": time.time() * 1000 + RESET_TTL_MS, "used": False})
    return 200, {"detail": "Se houver uma conta com esse email, enviámos as instruções."}


def confirm_reset(st, rq):
    b = clean(rq.body, [("uid", "str", REQUIRED), ("token", "str", REQUIRED), ("password", "str", REQUIRED)])
    r = next((r for r in st.resets if r["uid"] == b["uid"] and r["token"] == b["token"]), None)
    if not r or r["used"] or r["expires"] < time.time() * 1000 or r["user"] not in st.users:
        raise ApiError(400, {"token": ["Ligação inválida ou expirada."]})
    check_password(b["password"])
    r["used"] = True
    user = st.users[r["user"]]
    user["password"] = b["password"]
    for t in [t for t, u in st.refresh.items() if u == user["id"]]:
        del st.refresh[t]  # other sessions end with the old password
    return 200, st.issue(user)


def test_reset_tokens(st, rq):
    email = (rq.query.get("email") or [""])[0].strip().lower()
    found = [r for r in st.resets if r["email"] == email and not r["used"]]
    if not found:
        raise ApiError(404, "Não há pedidos de reposição para este email.")
    r = found[-1]
    return 200, {"email": email, "uid": r["uid"], "token": r["token"],
                 "link": "frasesdiarias://redefinir-palavra-passe?uid=%s&token=%s" % (r["uid"], r["token"])}


def me(st, rq):
    return 200, st.user_dto(rq.user)


def update_me(st, rq):
    b = clean(rq.body, [("display_name", "opt", None)])
    if b["display_name"] is not None:
        if not b["display_name"].strip():
            raise ApiError(400, {"display_name": ["O nome não pode ficar vazio."]})
        rq.user["display_name"] = b["display_name"].strip()
    return 200, st.user_dto(rq.user)


def delete_me(st, rq):
    uid = rq.user["id"]
    del st.users[uid]
    st.store.pop(uid, None)
    st.settings.pop(uid, None)
    st.access = {t: v for t, v in st.access.items() if v[0] != uid}
    st.refresh = {t: u for t, u in st.refresh.items() if u != uid}
    for p in st.phrases.values():  # tombstones reach the other users' collections by sync
        if p["row"]["author_id"] == uid and not p["row"]["deleted"]:
            now = tick()
            p["row"].update(deleted=True, updated_at=iso(now))
            p.update(upd=now, mtime=now)
    for s in st.stories.values():
        if s["author"] == uid:
            s["deleted"] = True
    st.shares = {k: s for k, s in st.shares.items() if uid not in (s["from"], s["to"])}
    st.follows = {f for f in st.follows if f[0] != uid}
    st.blocks = {b for b in st.blocks if uid not in b}
    st.activity = [a for a in st.activity if uid not in (a["user"], a["actor"])]
    for inv in st.invites.values():
        if inv["owner"] == uid and not inv["redeemed"]:
            inv["revoked"] = True
    return 200, OK


def users(st, rq):
    uid = rq.user["id"]
    others = [u for u in st.users.values() if u["id"] != uid and not st.blocked(uid, u["id"])]
    return 200, [st.brief(u["id"]) for u in sorted(others, key=lambda u: u["display_name"].lower())]


def target_user(st, rq):
    other = unquote(rq.args[0])
    if other not in st.users:
        raise ApiError(404, "Pessoa não encontrada.")
    if other == rq.user["id"]:
        raise ApiError(400, "Não te podes bloquear a ti.")
    return other


def block(st, rq):
    st.blocks.add((rq.user["id"], target_user(st, rq)))
    return 200, OK


def unblock(st, rq):
    st.blocks.discard((rq.user["id"], target_user(st, rq)))
    return 200, OK


def blocked_users(st, rq):
    # id and user_id are both the blocked person's id (what DELETE users/{id}/block/ takes).
    return 200, [{"id": b, "user_id": b, "display_name": st.brief(b)["display_name"]}
                 for a, b in sorted(st.blocks) if a == rq.user["id"] and b in st.users]


def backgrounds(st, rq):
    return 200, [{"key": k, "name": k.split("_", 1)[1].replace("_", " ").capitalize(), "active": True,
                  "premium": False, "sort": i} for i, k in enumerate(BACKGROUND_KEYS)]


def phrase(st, rq):
    return 200, st.card(rq.user["id"], st.visible_phrase(rq.user["id"], unquote(rq.args[0])))


def follow(st, rq):
    p = st.visible_phrase(rq.user["id"], unquote(rq.args[0]))
    st.follows.add((rq.user["id"], p["row"]["id"]))
    return 200, {"following": True}


def unfollow(st, rq):
    st.follows.discard((rq.user["id"], unquote(rq.args[0])))
    return 200, {"following": False}


def save(st, rq):
    uid = rq.user["id"]
    p = st.visible_phrase(uid, unquote(rq.args[0]))
    group_ids = clean(rq.body, [("group_ids", "list", [])])["group_ids"]
    st.check_groups(uid, group_ids)
    for gid in group_ids or [st.liked_group(uid)]:  # no collection given: "Guardadas"
        st.add_to_group(uid, gid, p["row"]["id"])
    return 200, st.card(uid, p)


def set_visibility(st, rq):
    uid = rq.user["id"]
    p = st.visible_phrase(uid, unquote(rq.args[0]))
    visibility = clean(rq.body, [("visibility", "str", REQUIRED)])["visibility"]
    if visibility not in VISIBILITIES:
        raise ApiError(400, {"visibility": ["Use one of: %s." % ", ".join(VISIBILITIES)]})
    if p["row"]["author_id"] != uid:
        raise ApiError(403, "Só o autor muda a visibilidade.")
    st.set_visibility(p, visibility)
    return 200, st.card(uid, p)


def share(st, rq):
    uid = rq.user["id"]
    p = st.visible_phrase(uid, unquote(rq.args[0]))
    user_ids = clean(rq.body, [("user_ids", "list", REQUIRED)])["user_ids"]
    unknown = [u for u in user_ids if u not in st.users or u == uid]
    if not user_ids or unknown:
        raise ApiError(400, {"user_ids": ["Pessoas desconhecidas ou lista vazia: %s" % ", ".join(unknown)]})
    if any(st.blocked(uid, u) for u in user_ids):
        raise ApiError(403, "Não podes partilhar com esta pessoa.")
    if p["row"]["visibility"] == "private":
        if p["row"]["author_id"] != uid:
            raise ApiError(403, "Esta mensagem é privada.")
        st.set_visibility(p, "shared")
    shares = []
    for to in dict.fromkeys(user_ids):
        s = next((s for s in st.shares.values() if s["phrase"] == p["row"]["id"] and s["from"] == uid
                  and s["to"] == to and s["status"] == "pending"), None)
        if not s:
            s = {"id": new_id(), "phrase": p["row"]["id"], "from": uid, "to": to, "status": "pending",
                 "created": tick(), "responded": None}
            st.shares[s["id"]] = s
            st.add_activity(to, "share", p["row"]["id"], uid, share=s["id"])
        shares.append(st.share_dto(s))
    return 200, {"phrase": st.card(uid, p), "shares": shares}


def respond(st, rq, accept):
    uid = rq.user["id"]
    s = st.shares.get(unquote(rq.args[0]))
    if not s or s["to"] != uid:
        raise ApiError(404, "Partilha não encontrada.")
    if s["status"] != "pending":
        raise ApiError(400, "Esta partilha já teve resposta.")
    group_ids = clean(rq.body, [("group_ids", "list", [])])["group_ids"]
    if accept:
        st.check_groups(uid, group_ids)
        for gid in group_ids:
            st.add_to_group(uid, gid, s["phrase"])
    s.update(status="accepted" if accept else "rejected", responded=tick())
    return 200, {"share": st.share_dto(s), "phrase": st.card(uid, st.phrases[s["phrase"]])}


def stories(st, rq):
    uid = rq.user["id"]
    p = st.visible_phrase(uid, unquote(rq.args[0]))
    found = [s for s in st.stories.values() if s["phrase"] == p["row"]["id"] and not s["deleted"]
             and s["author"] in st.users and not st.blocked(uid, s["author"])]
    return 200, [st.story_dto(uid, s) for s in sorted(found, key=lambda s: -s["created"])]


def add_story(st, rq):
    uid = rq.user["id"]
    p = st.visible_phrase(uid, unquote(rq.args[0]))
    text = clean(rq.body, [("text", "str", REQUIRED)])["text"].strip()
    if not text:
        raise ApiError(400, {"text": ["A história não pode ficar vazia."]})
    s = {"id": new_id(), "phrase": p["row"]["id"], "author": uid, "text": text, "created": tick(),
         "deleted": False}
    st.stories[s["id"]] = s
    st.follows.add((uid, p["row"]["id"]))  # telling a story follows the phrase
    audience = {p["row"]["author_id"]} | {f[0] for f in st.follows if f[1] == p["row"]["id"]}
    for to in audience:
        if to != uid and to in st.users and not st.blocked(uid, to) and st.can_see(to, p):
            st.add_activity(to, "story", p["row"]["id"], uid, story=s["id"])
    return 201, st.story_dto(uid, s)


def delete_story(st, rq):
    s = st.stories.get(unquote(rq.args[0]))
    if not s or s["deleted"]:
        raise ApiError(404, "História não encontrada.")
    if rq.user["id"] not in (s["author"], st.phrases[s["phrase"]]["row"]["author_id"]):
        raise ApiError(403, "Só podes apagar as tuas histórias.")
    s["deleted"] = True
    return 200, OK


def activity(st, rq):
    uid = rq.user["id"]
    try:
        page = max(1, int((rq.query.get("page") or ["1"])[0]))
        size = max(1, min(100, int((rq.query.get("page_size") or [str(PAGE_SIZE)])[0])))
    except ValueError:
        raise ApiError(400, "page e page_size são números.")
    items = st.feed(uid)
    extra = "&page_size=%d" % size if "page_size" in rq.query else ""
    link = lambda n: "http://%s/api/activity/?page=%d%s" % (rq.host, n, extra)
    return 200, {"next": link(page + 1) if page * size < len(items) else None,
                 "previous": link(page - 1) if page > 1 else None,
                 "results": [st.activity_dto(uid, a) for a in items[(page - 1) * size:page * size]]}


def mark_seen(st, rq):
    uid = rq.user["id"]
    try:
        up_to = parse_iso(clean(rq.body, [("up_to", "str", REQUIRED)])["up_to"])
    except ValueError:
        raise ApiError(400, {"up_to": ["Expected an ISO-8601 date-time."]})
    now = tick()
    for a in st.activity:
        if a["user"] == uid and a["seen"] is None and a["created"] <= up_to:
            a["seen"] = now
    return 200, {"unseen_activity_count": st.unseen(uid)}


def invites(st, rq):
    mine = [(k, i) for k, i in st.invites.items() if i["owner"] == rq.user["id"]]
    return 200, [st.invite_dto(k, i) for k, i in sorted(mine, key=lambda x: -x[1]["created"])]


def create_invite(st, rq):
    email = clean(rq.body, [("email", "str", REQUIRED)])["email"].strip().lower()
    if not EMAIL.match(email) or st.user_by_email(email):
        raise ApiError(400, {"email": ["Email inválido, ou essa pessoa já tem conta."]})
    pending = [i for i in st.invites.values() if i["owner"] == rq.user["id"] and st.invite_status(i) == "pending"]
    if len(pending) >= MAX_PENDING_INVITES:
        raise ApiError(409, "Já tens demasiados convites por usar.")
    codes, code = {i["code"] for i in st.invites.values()}, None
    while code is None or code in codes:
        code = "".join(secrets.choice("ABCDEFGHJKLMNPQRSTUVWXYZ23456789") for _ in range(8))
    now = tick()
    iid = new_id()
    st.invites[iid] = {"code": code, "email": email, "owner": rq.user["id"], "created": now,
                       "expires": now + INVITE_TTL_MS, "redeemed": None, "revoked": False}
    return 201, st.invite_dto(iid, st.invites[iid])


def revoke_invite(st, rq):
    inv = st.invites.get(unquote(rq.args[0]))
    if not inv or inv["owner"] != rq.user["id"]:
        raise ApiError(404, "Convite não encontrado.")
    if inv["redeemed"]:
        raise ApiError(400, "Este convite já foi usado.")
    inv["revoked"] = True
    return 200, OK


def sync(st, rq):
    uid, b = rq.user["id"], rq.body
    if not isinstance(b, dict):
        raise ApiError(400, "Expected a JSON object.")
    since = b.get("last_synced_at")
    try:
        since = parse_iso(since) if since is not None else None
    except ValueError:
        raise ApiError(400, {"last_synced_at": ["Expected an ISO-8601 date-time."]})
    full = b.get("full") is True or since is None
    lists = {k: b.get(k, []) for k in ("phrases", "groups", "group_items", "schedules", "activity_notified_ids")}
    if not all(isinstance(v, list) for v in lists.values()):
        raise ApiError(400, "phrases, groups, group_items, schedules and activity_notified_ids are lists.")
    # Check everything before writing anything, so a bad row changes nothing.
    phrases = [clean(r, PHRASE_SPEC, "phrases") for r in lists["phrases"]]
    rows = {k: [clean(r, spec, k) for r in lists[k]] for k, spec in SYNC_SPECS.items()}
    settings = clean(b["settings"], SETTINGS_SPEC, "settings") if b.get("settings") is not None else None
    notified = set(x for x in lists["activity_notified_ids"] if isinstance(x, str))

    for a in st.activity:
        if a["user"] == uid and a["id"] in notified:
            a["notified"] = True
    # Last writer wins by updated_at; a deleted row stays as a tombstone.
    for row in phrases:
        old, upd = st.phrases.get(row["id"]), parse_iso(row["updated_at"])
        if old and (old["row"]["author_id"] != uid or upd < old["upd"]):
            continue  # someone else's phrase, or an older write
        before = old["row"]["visibility"] if old else "private"
        st.phrases[row["id"]] = p = {"row": dict(row, author_id=uid), "upd": upd, "mtime": tick()}
        st.on_visibility_change(p, before)
    for kind, incoming in rows.items():
        for row in incoming:
            old = st.store[uid][kind].get(row["id"])
            if not old or parse_iso(row["updated_at"]) >= old["upd"]:
                st.put_row(uid, kind, row)
    if settings:
        old = st.settings.get(uid)
        if not old or parse_iso(settings["updated_at"]) >= old["upd"]:
            st.settings[uid] = {"row": settings, "upd": parse_iso(settings["updated_at"])}

    server_time = tick()  # later than every write above, earlier than every later write
    changed = lambda e: full or e["mtime"] > since
    changes = {k: [e["row"] for e in st.store[uid][k].values() if changed(e)] for k in SYNC_SPECS}
    own = [p for p in st.phrases.values() if p["row"]["author_id"] == uid and changed(p)]
    # Other authors' phrases travel with the user's collection items that hold them.
    items = {}
    for e in st.store[uid]["group_items"].values():
        if not e["row"]["deleted"]:
            items[e["row"]["phrase_id"]] = items.get(e["row"]["phrase_id"], False) or changed(e)
    foreign = [p for pid, item_changed in items.items() for p in [st.phrases.get(pid)]
               if p and p["row"]["author_id"] != uid and (item_changed or changed(p))]
    changes["phrases"] = [st.phrase_dto(p) for p in own + foreign]
    to_notify = [a for a in st.feed(uid) if a["seen"] is None and not a["notified"]][:50]
    return 200, {"server_time": iso(server_time), "changes": changes,
                 "settings": st.settings[uid]["row"] if uid in st.settings else None,
                 "activity_to_notify": [st.notify_dto(a) for a in to_notify],
                 "unseen_activity_count": st.unseen(uid)}


def published_version(st, rq):
    return 200, rq.server.version_info


# (method, path pattern after the host, handler, needs a signed-in user)
ROUTES = [(m, re.compile("^" + p.rstrip("/") + "/?$"), h, auth) for m, p, h, auth in [
    ("POST", "/api/auth/token/", login, False),
    ("POST", "/api/auth/register/", register, False),
    ("POST", "/api/auth/google/", google_login, False),
    ("POST", "/api/auth/token/refresh/", refresh_token, False),
    ("POST", "/api/auth/logout/", logout, True),
    ("POST", "/api/auth/password-reset/", request_reset, False),
    ("POST", "/api/auth/password-reset/confirm/", confirm_reset, False),
    ("POST", "/api/sync/", sync, True),
    ("GET", "/api/backgrounds/", backgrounds, True),
    ("GET", "/api/auth/me/", me, True),
    ("PATCH", "/api/auth/me/", update_me, True),
    ("DELETE", "/api/auth/me/", delete_me, True),
    ("GET", "/api/users/", users, True),
    ("POST", "/api/users/([^/]+)/block/", block, True),
    ("DELETE", "/api/users/([^/]+)/block/", unblock, True),
    ("GET", "/api/blocks/", blocked_users, True),
    ("GET", "/api/phrases/([^/]+)/", phrase, True),
    ("GET", "/api/auth/invites/", invites, True),
    ("POST", "/api/auth/invites/", create_invite, True),
    ("DELETE", "/api/auth/invites/([^/]+)/", revoke_invite, True),
    ("POST", "/api/phrases/([^/]+)/follow/", follow, True),
    ("DELETE", "/api/phrases/([^/]+)/follow/", unfollow, True),
    ("POST", "/api/phrases/([^/]+)/save/", save, True),
    ("PATCH", "/api/phrases/([^/]+)/visibility/", set_visibility, True),
    ("POST", "/api/phrases/([^/]+)/share/", share, True),
    ("POST", "/api/shares/([^/]+)/accept/", lambda st, rq: respond(st, rq, True), True),
    ("POST", "/api/shares/([^/]+)/reject/", lambda st, rq: respond(st, rq, False), True),
    ("GET", "/api/phrases/([^/]+)/stories/", stories, True),
    ("POST", "/api/phrases/([^/]+)/stories/", add_story, True),
    ("DELETE", "/api/stories/([^/]+)/", delete_story, True),
    ("GET", "/api/activity/", activity, True),
    ("POST", "/api/activity/seen/", mark_seen, True),
    ("GET", "/versao.json", published_version, False),
    ("GET", "/test/reset-tokens", test_reset_tokens, False),  # test hook: no mail leaves here
]]


class Request:
    pass


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "FrasesDiariasStandIn/1"

    def handle_any(self):
        rq = Request()
        url = urlsplit(self.path)
        rq.query, rq.server, rq.token, rq.user = parse_qs(url.query), self.server, None, None
        rq.host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        raw = self.read_body()
        try:
            matches = [(m, r.match(url.path), h, auth) for m, r, h, auth in ROUTES]
            matches = [x for x in matches if x[1]]
            if not matches:
                raise ApiError(404, "Não encontrado.")
            route = next((x for x in matches if x[0] == self.command), None)
            if not route:
                raise ApiError(405, "Método não permitido.")
            _, match, handler, auth = route
            rq.args = match.groups()
            with self.server.state.lock:
                if auth:
                    rq.user = self.server.state.authenticate(self.headers.get("Authorization"))
                    rq.token = self.headers["Authorization"][7:].strip()
                try:
                    rq.body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
                except (ValueError, UnicodeDecodeError):
                    raise ApiError(400, "JSON inválido.")
                status, body = handler(self.server.state, rq)
        except ApiError as e:
            status, body = e.status, e.body
        except Exception as e:  # a bug in the stand-in: say so rather than hang the client
            status, body = 500, {"detail": "%s: %s" % (type(e).__name__, e)}
            self.log_error("500 on %s %s: %r", self.command, self.path, e)
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        if status == 401:
            self.send_header("WWW-Authenticate", 'Bearer realm="api"')
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PATCH = do_DELETE = do_PUT = handle_any

    def read_body(self):
        if "chunked" not in (self.headers.get("Transfer-Encoding") or "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            if size == 0:
                while self.rfile.readline().strip():  # trailers, up to the blank line
                    pass
                return data
            data += self.rfile.read(size)
            self.rfile.readline()

    def log_message(self, fmt, *args):
        if self.server.verbose:
            super().log_message(fmt, *args)


class Server(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 128  # the default 5 resets connections when many requests come at once


def main(argv=None):
    ap = argparse.ArgumentParser(description="Stand-in for the Frases Diárias REST backend (testing only).")
    ap.add_argument("--port", type=int, default=8765, help="0 picks a free port")
    ap.add_argument("--invite", action="append", default=[], metavar="CODE", help="an invite code (repeatable)")
    ap.add_argument("--access-ttl", type=float, default=3600, metavar="SECONDS", help="access token lifetime")
    ap.add_argument("--published-version", default="1.0.0")
    ap.add_argument("--published-version-code", type=int, default=1)
    ap.add_argument("--published-size-mb", type=int, default=12)
    ap.add_argument("--published-at", default=None, help="ISO-8601 time; default: server start")
    ap.add_argument("--verbose", action="store_true", help="log every request to stderr")
    args = ap.parse_args(argv)

    server = Server(("127.0.0.1", args.port), Handler)
    server.verbose = args.verbose
    server.state = State(args.invite, args.access_ttl)
    server.version_info = {"version": args.published_version, "version_code": args.published_version_code,
                           "size_mb": args.published_size_mb,
                           "published_at": args.published_at or iso(int(time.time() * 1000))}
    print("listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    sys.exit(main())
