package com.garsavel.merchantassistant.ui.view.cardview
