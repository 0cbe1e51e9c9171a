package app.events

/**
 * Asks HomeActivity to rebuild its feed tab (a new HomeFragment under "questionFeed").
 */
class TabsUpdateEvent
