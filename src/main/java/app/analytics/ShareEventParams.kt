package app.analytics

/** The params of a share_button log: ShareButtonLogs.Params, PermissionParams or a screenshot payload. */
interface ShareEventParams
