package mode

/** How the dashboard opens: as the tab itself (DEFAULT). */
enum class DashboardMode { DEFAULT }
