package at.lanrotix.app.ui.parts.store
