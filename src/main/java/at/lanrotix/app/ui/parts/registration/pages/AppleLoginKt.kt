package at.lanrotix.app.ui.parts.registration.pages
