package br.com.brirovio.model.entity.api
